/*
 * Stand-in for SQLCipher for Android's SupportOpenHelperFactory, with the one constructor the SDK calls.
 * The real factory opens the database through SQLCipher's native SQLite, keyed with the password; that native
 * code does not load on the JVM host that builds and runs this project. This stand-in opens the database through
 * the framework's SQLite, so the file is NOT encrypted and the password is not used. Put the real
 * library (net.zetetic:sqlcipher-android) in its place for a device build.
 */
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
