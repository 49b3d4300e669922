package ran9.opqo7.hewin.tool.model.deliver;

/**
 * The style-2 pull-video dialog: the same video ad, coins and account line as style 1.
 */
public class QfqPullVideoDialog2Model extends QfqPullVideoDialogModel {
}
