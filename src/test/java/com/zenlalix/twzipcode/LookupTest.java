/*
 * Checks the lookup tabs against the app's data through the screen. It covers the toolbar title
 * for each page, the township codes listed for the city spinner and the city search while typing
 * and on submit. It also covers the cascade of city, township and road spinners on the address
 * page, and the road search across a city. Rows are compared as strings of zip, Chinese and
 * English joined by ' | '.
 */
package com.zenlalix.twzipcode;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenlalix.twzipcode.lookup.ZipCodeFragment;
import com.zenlalix.twzipcode.lookup.ZipEngLookupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 2 to 6: the tabs, zip codes by city, city search, address lookup and road search. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    /**
     * The two rows the zip code tab lists for 臺北市, the city it shows at start; later tests reuse
     * them as expected rows.
     */
    private static final List<String> TAIPEI = Arrays.asList(
            "100 | 臺北市 中正區 | Zhongzheng Dist., Taipei City",
            "110 | 臺北市 信義區 | Xinyi Dist., Taipei City");
    private static final List<String> TAICHUNG = Arrays.asList(
            "400 | 臺中市 中區 | Central Dist., Taichung City",
            "407 | 臺中市 西屯區 | Xitun Dist., Taichung City");

    @Test
    public void choosingAPageSetsTheToolbarTitle() {
        MainActivity_ activity = Screen.start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Page indexes: 0 is zip codes, 2 is English addresses, 3 is favourites.
        Screen.page(activity, 2);
        assertEquals("英文地址", toolbar.getTitle().toString());
        Screen.page(activity, 3);
        assertEquals("我的收藏", toolbar.getTitle().toString());
        Screen.page(activity, 0);
        assertEquals("郵遞區號", toolbar.getTitle().toString());
    }

    @Test
    public void choosingACityListsItsTownships() {
        // Before any choice the list already shows 臺北市; each spinner choice replaces the rows with
        // that city's townships.
        ZipCodeFragment tab = Screen.fragment(Screen.start(), ZipCodeFragment.class);
        RecyclerView list = Screen.view(tab, R.id.recycler_view);
        assertEquals(TAIPEI, Screen.rows(list));
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerCity), "新北市");
        assertEquals(Arrays.asList("220 | 新北市 板橋區 | Banqiao Dist., New Taipei City",
                "241 | 新北市 三重區 | Sanchong Dist., New Taipei City"), Screen.rows(list));
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerCity), "臺中市");
        assertEquals(TAICHUNG, Screen.rows(list));
    }

    @Test
    public void citySearchListsEveryMatchingCity() {
        MainActivity_ activity = Screen.start();
        ZipCodeFragment tab = Screen.fragment(activity, ZipCodeFragment.class);
        RecyclerView list = Screen.view(tab, R.id.recycler_view);
        SearchView search = Screen.search(activity);
        search.setQuery("台", false);
        Screen.settle();
        // 台 matches both 臺北市 and 臺中市, so typing lists four rows, Taipei's first.
        assertEquals(Arrays.asList(TAIPEI.get(0), TAIPEI.get(1), TAICHUNG.get(0), TAICHUNG.get(1)), Screen.rows(list));
        search.setQuery("北", false);
        Screen.settle();
        // 北 matches 臺北市 and 新北市, with two rows each.
        assertEquals(4, Screen.rows(list).size());
        search.setQuery("", false);
        Screen.settle();
        // Clearing the query returns to the spinner's city, still 臺北市.
        assertEquals(TAIPEI, Screen.rows(list));
    }

    /** The rules of the city search on submit: 台 is read as 臺, and an empty query is the spinner's city. */
    @Test
    public void citySearchSubmitRewritesTaiAndFallsBackToTheSpinner() {
        MainActivity_ activity = Screen.start();
        ZipCodeFragment tab = Screen.fragment(activity, ZipCodeFragment.class);
        RecyclerView list = Screen.view(tab, R.id.recycler_view);
        // Taichung is chosen first so that the empty submit can be told apart from the starting
        // Taipei rows.
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerCity), "臺中市");
        SearchView search = Screen.search(activity);
        search.setQuery("台北", true);
        Screen.settle();
        assertEquals(TAIPEI, Screen.rows(list));
        search.setQuery("台南", true);
        Screen.settle();
        // 台南 becomes 臺南, nothing matches, and the list empties.
        assertEquals(Collections.emptyList(), Screen.rows(list));
        search.setQuery("", true);
        Screen.settle();
        assertEquals(TAICHUNG, Screen.rows(list));
    }

    @Test
    public void addressSpinnersCascadeToTheRoadsCodes() {
        MainActivity_ activity = Screen.start();
        ZipEngLookupFragment tab = Screen.fragment(activity, ZipEngLookupFragment.class);
        AdapterView<?> townships = Screen.view(tab, R.id.spinnerTownship);
        AdapterView<?> roads = Screen.view(tab, R.id.spinnerOriginal);
        RecyclerView list = Screen.view(tab, R.id.recycler_view);
        // Page 1 is the address page. Its township spinner starts on 臺北市's townships and its road
        // spinner on the 請選擇 placeholder, with no rows until a road is chosen.
        Screen.page(activity, 1);
        assertEquals(Arrays.asList("中正區", "信義區"), Screen.items(townships));
        assertEquals(Arrays.asList("請選擇", "忠孝西路一段", "重慶南路一段"), Screen.items(roads));
        assertEquals("請選擇", Screen.texts(roads.getSelectedView()));
        assertEquals(Collections.emptyList(), Screen.rows(list));

        Screen.choose(roads, "重慶南路一段");
        assertEquals(Arrays.asList(
                "10044 | 臺北市 中正區 重慶南路一段 雙 2號至 120號 | Even No.2 to No.120, Sec. 1, Chongqing S. Rd., Zhongzheng Dist., Taipei City",
                "10045 | 臺北市 中正區 重慶南路一段 單全 | Odd, all, Sec. 1, Chongqing S. Rd., Zhongzheng Dist., Taipei City",
                "10048 | 臺北市 中正區 重慶南路一段 雙 122號以上 | Even No.122 and above, Sec. 1, Chongqing S. Rd., Zhongzheng Dist., Taipei City"),
                Screen.rows(list));
        // In the first row's Chinese text only the delivery range carries a colour span.
        Spanned chinese = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.txtQuery)).getText();
        ForegroundColorSpan[] spans = chinese.getSpans(0, chinese.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // Alpha is masked off, so only the RGB part is compared.
        assertEquals(0xfa630c, spans[0].getForegroundColor() & 0xffffff);
        assertEquals("雙 2號至 120號", chinese.subSequence(chinese.getSpanStart(spans[0]), chinese.getSpanEnd(spans[0])).toString());

        // A new city refills the township spinner, and choosing a township refills the roads, with
        // the placeholder first again.
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerCity), "臺中市");
        assertEquals(Arrays.asList("中區", "西屯區"), Screen.items(townships));
        Screen.choose(townships, "西屯區");
        assertEquals(Arrays.asList("請選擇", "文心路三段", "臺灣大道三段"), Screen.items(roads));
        Screen.choose(roads, "臺灣大道三段");
        assertEquals(Arrays.asList("40701", "40756", "40757"), zips(list));
        // Going back to the placeholder keeps the last road's rows.
        Screen.choose(roads, "請選擇");
        assertEquals(Arrays.asList("40701", "40756", "40757"), zips(list));
    }

    /** Road search looks in every township of the chosen city; an empty query restores the spinners' rows. */
    @Test
    public void roadSearchListsMatchingRoadsOfTheCity() {
        MainActivity_ activity = Screen.start();
        ZipEngLookupFragment tab = Screen.fragment(activity, ZipEngLookupFragment.class);
        RecyclerView list = Screen.view(tab, R.id.recycler_view);
        Screen.page(activity, 1);
        // Starts from a road of 信義區, so the later empty query has rows to restore.
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerTownship), "信義區");
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerOriginal), "市府路");
        assertEquals(Arrays.asList("11008", "11010"), zips(list));
        SearchView search = Screen.search(activity);
        search.setQuery("忠孝", false);
        Screen.settle();
        // 忠孝 matches roads in both 中正區 (10041, 10043) and 信義區 (11065, 11071), though the township
        // spinner holds 信義區: the search covers the whole city.
        assertEquals(Arrays.asList("10041", "10043", "11065", "11071"), zips(list));
        search.setQuery("中山", true);
        Screen.settle();
        // 中山 on submit finds no rows, so the list is empty.
        assertEquals(Collections.emptyList(), zips(list));
        search.setQuery("", false);
        Screen.settle();
        assertEquals(Arrays.asList("11008", "11010"), zips(list));
    }

    /**
     * Cuts each row to its zip, the text before the first ' | ', changing the list Screen.rows
     * returned in place.
     */
    private static List<String> zips(RecyclerView list) {
        List<String> rows = Screen.rows(list);
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, rows.get(i).split(" \\| ")[0]);
        }
        return rows;
    }
}
