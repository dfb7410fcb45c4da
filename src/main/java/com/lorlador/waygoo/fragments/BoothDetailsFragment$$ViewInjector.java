/*
 * Binds the views of a BoothDetailsFragment layout to the fragment's fields, wires three click
 * handlers, and undoes the field binding on reset. inject looks up each id in source, casts the
 * view to the field's declared type and assigns it, so the fragment's view fields can be used only
 * after inject has run. reset clears the same fields, so the fragment keeps no views once its view
 * hierarchy is gone.
 */
package com.lorlador.waygoo.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlador.waygooasf.R;

public class BoothDetailsFragment$$ViewInjector<T extends BoothDetailsFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup goes through findRequiredView, so a layout that lacks any of these ids stops
    // injection with an error quoting the field named in the string. castView then converts the
    // View to the field's type, TextView here.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.hall, "field 'mHall'");
    target.mHall = finder.castView(view, R.id.hall, "field 'mHall'");
    view = finder.findRequiredView(source, R.id.corridor, "field 'mCorridor'");
    target.mCorridor = finder.castView(view, R.id.corridor, "field 'mCorridor'");
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevel'");
    target.mLevel = finder.castView(view, R.id.level, "field 'mLevel'");
    // The driveMeButton lookup serves both the mDriveMe field and the onDriveClicked handler,
    // hence the combined description. The shared view variable is used to attach the listener
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.driveMeButton, "field 'mDriveMe' and method 'onDriveClicked'");
    target.mDriveMe = finder.castView(view, R.id.driveMeButton, "field 'mDriveMe'");
    // DebouncingOnClickListener ignores further clicks until the main thread has cycled, so a
    // quick double tap reaches onDriveClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDriveClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.setStartButton, "field 'mSetStartButton' and method 'setStartButtonClicked'");
    target.mSetStartButton = finder.castView(view, R.id.setStartButton, "field 'mSetStartButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // setStartButtonClicked takes the Button itself, so the clicked View p0 is cast to Button
        // through castParam; the names and indexes passed are used only in its error message. The
        // handler reads and changes that button's text.
        target.setStartButtonClicked(finder.<Button>castParam(p0, "doClick", 0, "setStartButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.nameLabel, "field 'mNameLabel'");
    target.mNameLabel = finder.castView(view, R.id.nameLabel, "field 'mNameLabel'");
    view = finder.findRequiredView(source, R.id.corridorLabel, "field 'mCorridorLabel'");
    target.mCorridorLabel = finder.castView(view, R.id.corridorLabel, "field 'mCorridorLabel'");
    view = finder.findRequiredView(source, R.id.hallLabel, "field 'mHallLabel'");
    target.mHallLabel = finder.castView(view, R.id.hallLabel, "field 'mHallLabel'");
    view = finder.findRequiredView(source, R.id.levelLabel, "field 'mLevelLabel'");
    target.mLevelLabel = finder.castView(view, R.id.levelLabel, "field 'mLevelLabel'");
    view = finder.findRequiredView(source, R.id.locationLabel, "field 'mLocationLabel'");
    target.mLocationLabel = finder.castView(view, R.id.locationLabel, "field 'mLocationLabel'");
    view = finder.findRequiredView(source, R.id.numberLabel, "field 'mNumberLabel'");
    target.mNumberLabel = finder.castView(view, R.id.numberLabel, "field 'mNumberLabel'");
    view = finder.findRequiredView(source, R.id.timeSlots, "field 'mTimeSlots'");
    target.mTimeSlots = finder.castView(view, R.id.timeSlots, "field 'mTimeSlots'");
    // The image view gets a listener as well, so every tap reaches onImageClicked, which returns
    // early unless a stop with an image is shown.
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView' and method 'onImageClicked'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.peopleLabel, "field 'mPeopleLabel'");
    target.mPeopleLabel = finder.castView(view, R.id.peopleLabel, "field 'mPeopleLabel'");
    view = finder.findRequiredView(source, R.id.people, "field 'mPeople'");
    target.mPeople = finder.castView(view, R.id.people, "field 'mPeople'");
    view = finder.findRequiredView(source, R.id.descriptionLabel, "field 'mDescriptionLabel'");
    target.mDescriptionLabel = finder.castView(view, R.id.descriptionLabel, "field 'mDescriptionLabel'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
  }

  /**
   * Nulls each of the twenty fields set in inject. The click listeners stay on the views and are
   * not removed here.
   */
  @Override public void reset(T target) {
    target.mName = null;
    target.mHall = null;
    target.mCorridor = null;
    target.mNumber = null;
    target.mCode = null;
    target.mLevel = null;
    target.mDriveMe = null;
    target.mSetStartButton = null;
    target.mNameLabel = null;
    target.mCorridorLabel = null;
    target.mHallLabel = null;
    target.mLevelLabel = null;
    target.mLocationLabel = null;
    target.mNumberLabel = null;
    target.mTimeSlots = null;
    target.mImageView = null;
    target.mPeopleLabel = null;
    target.mPeople = null;
    target.mDescriptionLabel = null;
    target.mDescription = null;
  }
}
