/*
 * Binds the lvInstructions ListView from the inflated view into the fragment's mListView on
 * inject, and sets that field back to null on reset.
 */
package com.lorlador.waygoo.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorlador.waygooasf.R;

public class InstructionsFragment$$ViewInjector<T extends InstructionsFragment> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mListView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.lvInstructions, "field 'mListView'"), R.id.lvInstructions, "field 'mListView'"));
  }

  @Override
  public void reset(T target)
  {
    target.mListView = null;
  }
}
