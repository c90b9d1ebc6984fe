/*
 * Lists the townships of a city: a city spinner picks the city and a recycler view shows its
 * townships, which the search box can also filter by a city name pattern. initRecyclerView sets up
 * the list and starts loading, loadCities fills the spinner and installs a CitySelectListener, and
 * loadTownships puts a new ZipSummaryAdapter on the list for every query. recyclerView and
 * citySpinner have to be assigned before initRecyclerView runs.
 */
package com.zenlalix.twzipcode.lookup;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zenlalix.twzipcode.R;
import com.zenlalix.twzipcode.adapter.ZipSpinnerAdapter;
import com.zenlalix.twzipcode.adapter.ZipSummaryAdapter;
import com.zenlalix.twzipcode.greendao.ZIPBeanDao;

import java.util.List;

import org.androidannotations.annotations.UiThread;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class ZipCityFragment extends BaseDbFragment {
    RecyclerView recyclerView;

    AppCompatSpinner citySpinner;

    private ZipSummaryAdapter townshipAdapter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.my_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getString(R.string.hint_001));
        searchView.setOnQueryTextListener(new CityQueryListener(this));
        searchView.setIconifiedByDefault(true);
    }

    public void initRecyclerView() {
        // Enables the options menu so onCreateOptionsMenu installs the search box.
        setHasOptionsMenu(true);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // recyclerView must already be assigned, since it is configured just above.
        loadZipData();
    }

    public void loadZipData() {
        loadCities();
        // These greenDAO logging switches are global and affect queries built after they are set.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    @UiThread
    public void loadCities() {
        // The clause becomes WHERE 1 GROUP BY city, giving one row per city, sorted by ascending
        // zip.
        List beanList = getZipBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition("1 GROUP BY city"))
                .orderAsc(ZIPBeanDao.Properties.Zip).list();
        // The third argument 1 is the value used for city spinners here and in ZipLookupFragment.
        ZipSpinnerAdapter spAdapter = new ZipSpinnerAdapter(getContext(), beanList, 1);
        citySpinner.setAdapter(spAdapter);
        // Re-installed on every load, so selection handling always belongs to the current adapter.
        citySpinner.setOnItemSelectedListener(new CitySelectListener(this));
    }

    @UiThread
    public void loadTownships(String city) {
        // LIKE with one row per city and township pair: a pattern such as %X% can match several
        // cities and list townships from each, while an exact city name without wildcards matches
        // only that city.
        List beanList = getZipBeanDao().queryBuilder()
                .where(new WhereCondition.StringCondition("city like ? GROUP BY city,township",city))
                .orderAsc(ZIPBeanDao.Properties.Zip).list();
        // A fresh adapter per query replaces the whole list at once.
        townshipAdapter = new ZipSummaryAdapter(beanList);
        recyclerView.setAdapter(townshipAdapter);
    }
}
