package business.core.base.session;

/**
 * A login session; QfqManager keeps a field of this type.
 */
public class LoginSession {
}
