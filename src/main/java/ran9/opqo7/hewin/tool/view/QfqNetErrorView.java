/*
 * An error panel that inflates its layout into itself and exposes the image, title and reload
 * button as public fields. QfqBaseWebView and QfqBaseX5WebView fill the image and title in
 * showNetError.
 */
package ran9.opqo7.hewin.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ran9.opqo7.hewin.R;

public class QfqNetErrorView extends RelativeLayout {

    public ImageView errorImage;
    public TextView errorTitle;
    public Button reloadButton;

    public QfqNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.qfq_view_network_err, this);
        reloadButton = root.findViewById(R.id.reloadPageBtn);
        errorImage = root.findViewById(R.id.qfq_net_error_img);
        errorTitle = root.findViewById(R.id.qfq_net_error_title);
    }
}
