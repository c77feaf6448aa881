package app.ui.scoring;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** 
 * 从assets里面提取汉字笔画数据库并查询
 */
public final class ChineseStrokeDatabase {

    // 数据库在assets里的路径
    public final String assetPath = "NameScoringData/ChineseStroke.db";
    // 数据库名
    public final String dbFileName = "ChineseStroke.db";
    // 包名
    public final String packageName = "com.quadevik.namescoring";
    // 数据库路径
    public final String dbPath = "data/data/" + packageName + "/databases/" + dbFileName;
    // 数据库所在目录
    public final String dbDir = "data/data/" + packageName + "/databases";
    // 表名
    public final String tableName = "BI_HUA_BEAN";
    // 字
    public final String columnName = "CHINESE";
    public final Context context;
    public SQLiteDatabase database;

    // 查询汉字的笔画数
    public final int queryStrokeSum(char character) {
        // The database opens once on first query and then stays open for later calls.
        if (database == null) {
            File dbFile = new File(dbPath);
            // 复制失败时路径为 null
            String path = dbPath;

            // Copies from assets only if the file is absent; a failed copy removes its partial
            // file, so the next query copies again.
            if (!dbFile.exists()) {
                File dir = new File(dbDir);
                // mkdir makes just the last directory and ignores failure; if it fails, the stream
                // open below throws.
                dir.mkdir();
                // The asset is read through the class loader under an assets prefix, not
                // through the AssetManager; both streams are closed on success and on failure.
                try (InputStream is = context.getClassLoader().getResourceAsStream("assets/" + assetPath);
                     FileOutputStream fos = new FileOutputStream(dbFile)) {
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ( ( len = is.read(buffer) ) > 0 ) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    dbFile.delete();
                    // After a failed copy the path is null, so the open call below fails rather
                    // than opening a partial file.
                    path = null;
                }
            }
            database = SQLiteDatabase.openOrCreateDatabase(path, null);
        }

        StringBuffer sb = new StringBuffer();
        sb.append("select * from ").append(tableName);
        sb.append(" where ").append(columnName).append("=?");
        Cursor c = database.rawQuery(sb.toString(), new String[] { String.valueOf(character) });
        try {
            // A character not in the table leaves the cursor empty and counts no strokes.
            return c.moveToFirst() ? c.getInt(c.getColumnIndex("SUM")) : 0;
        } finally {
            c.close();
        }
    }

    public ChineseStrokeDatabase(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else {
            this.context = context;
        }
    }
}
