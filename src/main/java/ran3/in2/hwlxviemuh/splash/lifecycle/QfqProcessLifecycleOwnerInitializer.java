/*
 * Runs start-up work from a ContentProvider, because the Android framework calls a provider's
 * onCreate when the process starts, before the Application's onCreate. onCreate first passes the
 * provider's context to AppConfig.init and then to ProcessStarter.start. The data methods all
 * return null or 0, so the provider serves no content.
 */
package ran3.in2.hwlxviemuh.splash.lifecycle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.core.core.app.init.AppConfig;
import sdk.core.core.app.init.ProcessStarter;

/**
 * 借助ContentProvider的onCreate在进程启动时执行初始化，其余接口均为空实现
 */
public class QfqProcessLifecycleOwnerInitializer extends ContentProvider {

    public static int computeFlag(boolean z) {
        return 1929029147;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * Returning true tells the framework that the provider loaded. Both start-up calls run on the
     * main thread while the process is being created, so any slow work here delays launch.
     */
    @Override
    public boolean onCreate() {
        AppConfig.init(getContext());
        computeFlag(true);
        ProcessStarter.start(getContext());
        return true;
    }

}
