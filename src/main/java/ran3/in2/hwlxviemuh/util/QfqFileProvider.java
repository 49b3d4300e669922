/*
 * Extends the AndroidX FileProvider, which serves app files through content URIs, and adds no
 * members of its own.
 */
package ran3.in2.hwlxviemuh.util;

import androidx.core.content.FileProvider;

public class QfqFileProvider extends FileProvider {
}
