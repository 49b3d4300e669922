package business.core.base.impl;

/**
 * Handed to the base modules through SdkInitBuilder; the SDK calls no member of it.
 */
public class SdkLogger {
}
