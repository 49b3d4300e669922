package ran9.opqo7.hewin.tool.activity.base;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder for issue 6's class while issue 10 is built alone; removed at merge. */
public class QfqBaseActivity extends AppCompatActivity {
}
