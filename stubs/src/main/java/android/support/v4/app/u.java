// Stand-in for the Android support library's android.support.v4.app.ListFragment (short name u).
package android.support.v4.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A v4 Fragment whose view holds a list with id android.R.id.list: a click on a row calls
 * a(ListView, View, int, long), the onListItemClick.
 */
public class u extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = (ListView) view.findViewById(android.R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                a((ListView) parent, v, position, id);
            }
        });
    }

    /** onListItemClick */
    public void a(ListView l, View v, int position, long id) {
    }
}
