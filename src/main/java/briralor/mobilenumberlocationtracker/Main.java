package briralor.mobilenumberlocationtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The launcher screen: Start opens Home and closes this screen, as Home's tiles do; back from
 * here leaves the app (the default back action).
 */
public class Main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_);
        Button start = (Button) findViewById(R.id.Start_Btn);
        start.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent go_home = new Intent(Main.this, Home.class);
                // NEW_TASK with CLEAR_TOP closes anything stacked above an existing Home instead
                // of adding a second Home on top of it.
                go_home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_home);
                // Finishing here means back from Home never returns to this launcher screen.
                finish();
            }
        });
    }
}
