package g;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the obfuscated name of androidx.appcompat.app.AppCompatActivity, which
 * MainActivity_Temp extends: it adds nothing to AppCompatActivity.
 */
public class h extends AppCompatActivity {
}
