/*
 * Shows a four-page tabbed screen with a navigation drawer and a banner ad. The view fields start
 * out unset, and MainActivity_ fills them before it calls setupAll. setupContent runs first: it
 * builds tabTitles and the fragment list and adds the ad to mainLayout. setupViews then hands
 * those titles and fragments to the pager adapter and connects the toolbar, drawer, pager and
 * tabs. Each page change sets the toolbar title from tabTitles, and the share, feedback and score
 * drawer items each start an outside activity.
 */
package com.zenlalix.twzipcode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenlalix.twzipcode.adapter.SectionsPagerAdapter;
import com.zenlalix.twzipcode.lookup.ZipListFragmentFactory;
import com.zenlalix.twzipcode.lookup.TransEngFragmentBuilder;
import com.zenlalix.twzipcode.lookup.ZipEngFragmentBuilder;
import com.zenlalix.twzipcode.lookup.ZipCodeFragmentBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener
{
    // View fields are package-visible so the subclass can assign them from the inflated layout
    // before setup runs.
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ViewPager viewPager;
    TabLayout tabLayout;
    LinearLayout mainLayout;

    // Indexed by page position, so it needs at least as many entries as fragments for
    // onPageSelected and getPageTitle.
    private String[] tabTitles;
    // Page fragments in tab order, handed to the pager adapter as is.
    private List fragments;
    private SectionsPagerAdapter pagerAdapter;
    // Starting at 0 means the very first press is always more than 2000 ms later and so shows the
    // hint.
    private long lastBackPressTime = 0L;

    // Order matters: setupViews passes the tabTitles and fragments built by setupContent to the
    // adapter.
    protected void setupAll()
    {
        setupContent();
        setupViews();
    }

    @Override
    public void onBackPressed()
    {
        // An open drawer takes the back press for itself, so it only closes and leaves the exit
        // timer alone.
        if(drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else
        {
            // a second press within two seconds exits the app
            if((System.currentTimeMillis() - lastBackPressTime) > 2000)
            {
                // Shows the hint and starts a new two-second window; for example, presses at
                // t=10000 and t=11500 differ by 1500 ms, so the second press exits.
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
            else
            {
                // finish followed by System.exit ends the whole process, not just this activity.
                finish();
                System.exit(0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating any items, so the options menu has no entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // The camera, gallery, slideshow and manage branches do nothing; only share, feedback and
        // score start activities.
        int id = item.getItemId();

        if(id == R.id.nav_camera)
        {

        }
        else if(id == R.id.nav_gallery)
        {

        }
        else if(id == R.id.nav_slideshow)
        {

        }
        else if(id == R.id.nav_manage)
        {

        }
        else if(id == R.id.nav_share)
        {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            String subject = getString(R.string.msg_002);
            // The shared text is a message string with this app's package name appended.
            String text = getString(R.string.msg_003) + getPackageName();

            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            if(subject != null)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // createChooser makes the system always show an app picker titled by action_share
            // rather than using a default handler.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));
        }
        else if(id == R.id.nav_feedback)
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");

            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            // The subject is the app name inside brackets, formatted into a fixed prefix.
            intent.putExtra(Intent.EXTRA_SUBJECT, String.format("[%s]回饋", getString(R.string.app_name)));
            intent.putExtra(Intent.EXTRA_TEXT, "請在此輸入您的問題與意見。");
            startActivity(Intent.createChooser(intent, getString(R.string.msg_004)));
        }
        else if(id == R.id.nav_score)
        {
            try
            {
                // Tries the market: scheme first; if no app handles it, ActivityNotFoundException
                // falls back to the web store page for the same package.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);
            }
            catch(ActivityNotFoundException e)
            {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        }

        // Every item, whether handled or not, closes the drawer and is reported as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Uses the same array that getPageTitle reads, so the toolbar title matches the selected
        // tab's label.
        toolbar.setTitle(tabTitles[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    private void setupContent()
    {
        tabTitles = getResources().getStringArray(R.array.tabs);
        fragments = new ArrayList();
        // The explicit indices fix the page order, which must line up with the entries of
        // R.array.tabs.
        fragments.add(0, new ZipCodeFragmentBuilder().build());
        fragments.add(1, new ZipEngFragmentBuilder().build());
        fragments.add(2, new TransEngFragmentBuilder().build());
        fragments.add(3, new ZipListFragmentFactory().build());

        // The banner is built in code and appended to mainLayout, so mainLayout must already be
        // bound; SMART_BANNER sizes it to the screen width.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        mainLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void setupViews()
    {
        setSupportActionBar(toolbar);
        // The toggle ties the drawer to the toolbar's home button; syncState sets the icon to
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With four pages and a limit of 3, every page is within reach of any other, so all
        // fragments stay alive once they are created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager creates tabs from the adapter's titles and keeps tab taps and page
        // swipes in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }
}
