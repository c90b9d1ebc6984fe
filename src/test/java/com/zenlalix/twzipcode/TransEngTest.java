/*
 * Drives the third tab as a user does: it picks a city, township and road by their shown text,
 * fills the seven address fields, taps translate and reads the English line. savedDialog then taps
 * the floating button and reads the Chinese and English lines from the dialog that opens. The
 * activity and tab fields are set only by open, so each test calls it before any other helper. The
 * tests cover the order of the parts in both addresses, the parts that are dropped, a road with no
 * English name, and saving to the database and the favourites tab.
 */
package com.zenlalix.twzipcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlalix.twzipcode.db.DatabaseHelper;
import com.zenlalix.twzipcode.greendao.LOVEBean;
import com.zenlalix.twzipcode.lookup.TransEngFragment;
import com.zenlalix.twzipcode.lookup.ZipListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Jobs 7 and 8: the English address and saving it. */
@RunWith(RobolectricTestRunner.class)
public class TransEngTest {
    private static final String[] FIELDS = {"lane", "alley", "number", "number suffix", "floor", "floor suffix", "room"};
    /**
     * translate puts its i-th argument into IDS[i], in this order: lane, alley, number, number
     * suffix, floor, floor suffix, room.
     */
    private static final int[] IDS = {R.id.editLn, R.id.editAly, R.id.editNo, R.id.editNoT, R.id.editF, R.id.editFT, R.id.editRm};

    private MainActivity_ activity;
    private TransEngFragment tab;

    /**
     * Screen.choose settles after each pick, so each spinner is read only after the pick before it
     * has taken effect; choose throws AssertionError when the text is not listed.
     */
    private void open(String city, String township, String road) {
        activity = Screen.start();
        tab = Screen.fragment(activity, TransEngFragment.class);
        Screen.page(activity, 2);
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerCity), city);
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerTownship), township);
        Screen.choose((AdapterView<?>) Screen.view(tab, R.id.spinnerOriginal), road);
    }

    /** Fills the fields in FIELDS order (null leaves one empty) and taps the translate button. */
    private String translate(String... values) {
        // Every field is written, with empty text for a missing value, so nothing left over from
        // an earlier call carries into this one.
        for (int i = 0; i < IDS.length; i++) {
            ((EditText) Screen.view(tab, IDS[i])).setText(i < values.length && values[i] != null ? values[i] : "");
        }
        // The click runs its handler at once, so the result can be read with no settle.
        Screen.view(tab, R.id.btnTrans).performClick();
        return english();
    }

    private String english() {
        return ((TextView) Screen.view(tab, R.id.txtTrans)).getText().toString();
    }

    @Test
    public void translateBuildsBothAddressesAndATappedCodeRebuildsThem() {
        open("臺北市", "信義區", "市府路");
        RecyclerView list = Screen.view(tab, R.id.recycler_view);
        assertEquals(Arrays.asList(
                "11008 | 臺北市 信義區 市府路 單全 | Odd, all, Shifu Rd., Xinyi Dist., Taipei City",
                "11010 | 臺北市 信義區 市府路 雙全 | Even, all, Shifu Rd., Xinyi Dist., Taipei City"), Screen.rows(list));
        // The English line runs from the smallest part to the largest: room 8, floor 5 with suffix
        // 1, number 10 with suffix 2, alley 3, lane 12, then road, district and city, with the
        // three-digit code 110 because no row has been tapped yet.
        assertEquals("Rm. 8,5F.-1,No.10-2,Aly. 3,Ln. 12,Shifu Rd.,Xinyi Dist.,Taipei City 110, Taiwan (R.O.C.)",
                translate("12", "3", "10", "2", "5", "1", "8"));
        // The Chinese line runs the other way, from the code and city down to the room, with the
        // room after a comma.
        assertEquals("110 臺北市信義區市府路12巷3弄10之2號5樓之1,8室", savedDialog().chinese);

        // This lays the list out again so the row views exist before the second child is tapped.
        Screen.rows(list);
        list.getChildAt(1).performClick();
        // Tapping the row for 11010 swaps the code in both lines for that row's five-digit code
        // and keeps the fields already typed.
        assertEquals("Rm. 8,5F.-1,No.10-2,Aly. 3,Ln. 12,Shifu Rd.,Xinyi Dist.,Taipei City 11010, Taiwan (R.O.C.)", english());
        assertEquals("11010 臺北市信義區市府路12巷3弄10之2號5樓之1,8室", savedDialog().chinese);
    }

    /** Which parts the two addresses leave out: empty fields, and a suffix whose number or floor is empty. */
    @Test
    public void emptyFieldsAreLeftOutOfBothAddresses() {
        open("臺中市", "西屯區", "臺灣大道三段");
        // With every field empty, only the road, district, city and code are left.
        assertEquals("Sec. 3, Taiwan Blvd.,Xitun Dist.,Taichung City 407, Taiwan (R.O.C.)", translate());
        assertEquals("407 臺中市西屯區臺灣大道三段", savedDialog().chinese);
        // A floor suffix of 2 with no floor is dropped, and only the number 99 is kept.
        assertEquals("No.99,Sec. 3, Taiwan Blvd.,Xitun Dist.,Taichung City 407, Taiwan (R.O.C.)",
                translate(null, null, "99", null, null, "2"));
        assertEquals("407 臺中市西屯區臺灣大道三段99號", savedDialog().chinese);
        // A number suffix of 1 with no number is dropped, while lane 5, floor 12 and room 3 stay.
        assertEquals("Rm. 3,12F.,Ln. 5,Sec. 3, Taiwan Blvd.,Xitun Dist.,Taichung City 407, Taiwan (R.O.C.)",
                translate("5", null, null, "1", "12", null, "3"));
        assertEquals("407 臺中市西屯區臺灣大道三段5巷12樓,3室", savedDialog().chinese);
    }

    /** A road with no row in RDBEAN keeps its Chinese name in both English lines. */
    @Test
    public void aRoadWithNoEnglishNameKeepsItsChineseName() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "zipdb", null);
        // The road's English row is deleted before the activity starts, and the helper is closed
        // so the activity reads the changed file.
        helper.getWritableDatabase().delete("RDBEAN", "rd_cht = ?", new String[] {"市府路"});
        helper.close();
        open("臺北市", "信義區", "市府路");
        assertEquals("11008 | 臺北市 信義區 市府路 單全 | Odd, all, 市府路, Xinyi Dist., Taipei City",
                Screen.rows((RecyclerView) Screen.view(tab, R.id.recycler_view)).get(0));
        assertEquals("No.10,市府路,Xinyi Dist.,Taipei City 110, Taiwan (R.O.C.)", translate(null, null, "10"));
    }

    @Test
    public void saveStoresTheAddressAndTheFavouritesTabShowsIt() {
        open("新北市", "板橋區", "中山路一段");
        // Before any translate, the button shows the first snackbar and opens no dialog.
        Screen.view(tab, R.id.fab).performClick();
        Screen.settle();
        assertEquals(activity.getString(R.string.snack_001), Screen.snackbar(activity));
        assertNull(ShadowDialog.getLatestDialog());

        translate(null, null, "161");
        SaveDialog dialog = savedDialog();
        assertEquals("No.161,Sec. 1, Zhongshan Rd.,Banqiao Dist.,New Taipei City 220, Taiwan (R.O.C.)", dialog.english);
        assertEquals("220 新北市板橋區中山路一段161號", dialog.chinese);
        assertEquals("", dialog.describe.getText().toString());
        // With an empty description, save leaves the dialog open and writes nothing.
        dialog.click(R.id.btnSave);
        assertTrue(dialog.dialog.isShowing());
        assertEquals(0, Screen.saved(activity).size());

        dialog.describe.setText("市政府");
        dialog.click(R.id.btnSave);
        assertFalse(dialog.dialog.isShowing());
        assertEquals(activity.getString(R.string.snack_002), Screen.snackbar(activity));
        List<LOVEBean> saved = Screen.saved(activity);
        assertEquals(1, saved.size());
        assertEquals("市政府", saved.get(0).getDescribe());
        assertEquals("220 新北市板橋區中山路一段161號", saved.get(0).getCht());

        SaveDialog cancelled = savedDialog();
        cancelled.describe.setText("不存");
        cancelled.click(R.id.btnCancel);
        assertFalse(cancelled.dialog.isShowing());
        assertEquals(1, Screen.saved(activity).size());

        // Saving the same address again adds a second row, so duplicates are kept.
        SaveDialog second = savedDialog();
        second.describe.setText("公司");
        second.click(R.id.btnSave);
        assertEquals(2, Screen.saved(activity).size());

        Screen.page(activity, 3);
        // The favourites tab on page 3 lists both saved rows in the order they were saved.
        RecyclerView cards = Screen.view(Screen.fragment(activity, ZipListFragment.class), R.id.recycler_view);
        assertEquals(2, cards.getChildCount());
        assertEquals(Arrays.asList(
                "市政府 | 220 新北市板橋區中山路一段161號 | No.161,Sec. 1, Zhongshan Rd.,Banqiao Dist.,New Taipei City 220, Taiwan (R.O.C.)",
                "公司 | 220 新北市板橋區中山路一段161號 | No.161,Sec. 1, Zhongshan Rd.,Banqiao Dist.,New Taipei City 220, Taiwan (R.O.C.)"),
                Screen.rows(cards));
    }

    /** Taps the floating button and reads the LoveDialog it opens. */
    private SaveDialog savedDialog() {
        // This needs a translate first, since otherwise no dialog opens and the SaveDialog
        // constructor gets null. Each tap opens a new dialog, and getLatestDialog returns the
        // newest one.
        Screen.view(tab, R.id.fab).performClick();
        Screen.settle();
        return new SaveDialog(ShadowDialog.getLatestDialog());
    }

    /**
     * The two address texts are copied once when the dialog is read. The description stays a live
     * field so a test can type into it before clicking.
     */
    private static final class SaveDialog {
        final Dialog dialog;
        final EditText describe;
        final String chinese;
        final String english;

        SaveDialog(Dialog dialog) {
            this.dialog = dialog;
            assertTrue(dialog.isShowing());
            describe = dialog.findViewById(R.id.txtDescribe);
            chinese = ((EditText) dialog.findViewById(R.id.txtCht)).getText().toString();
            english = ((EditText) dialog.findViewById(R.id.txtEng)).getText().toString();
        }

        void click(int id) {
            dialog.findViewById(id).performClick();
            // Settling lets the dismiss and the database write finish before the test asserts on
            // them.
            Screen.settle();
        }
    }
}
