package ran9.opqo7.hewin.tool.activity.dialog;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder for issue 6's class while issue 10 is built alone; removed at merge. */
public class QfqVideoDialog2Activity extends AppCompatActivity {
}
