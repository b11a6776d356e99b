package ui;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velrito.arbaciin.R;

/**
 * The drawer toggle on the toolbar, listening to the drawer from the moment it is made.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Registering itself lets the icon follow the drawer as it slides.
        drawerLayout.addDrawerListener(this);
        // syncState makes the icon match whether the drawer is open right now.
        syncState();
    }
}
