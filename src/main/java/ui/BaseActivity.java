package ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velrito.arbaciin.R;

/**
 * Activity whose layout is a navigation drawer around a content frame that subclasses fill.
 */
public class BaseActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public FrameLayout contentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the lookups, because findViewById finds nothing until it is.
        setContentView(R.layout.activity_base);
        // Subclasses can use these fields only after super.onCreate has run.
        drawerLayout = findViewById(R.id.drawerLayout);
        contentFrame = findViewById(R.id.contentFrame);
    }
}
