package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanrovia.Activity.MainActivity;

public class HomeDrawerToggle extends d.b.k.c_2 {
    public final MainActivity activity;

    public HomeDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        super(hostActivity, drawerLayout, toolbar, openDescRes, closeDescRes);
        this.activity = activity;
    }

    /**
     * Sets e(...) to 0.0f and passes f to a.b when field e is set. c below does the same with 1.0f
     * and g.
     */
    @Override
    public void d(View view) {
        e(0.0f);
        if (this.e) {
            a.b(this.f);
        }
    }

    @Override
    public void c(View view) {
        e(1.0f);
        if (this.e) {
            a.b(this.g);
        }
    }
}
