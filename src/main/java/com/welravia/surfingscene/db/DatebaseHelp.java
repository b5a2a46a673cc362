/*
 * Stores the surfing-scene app's local data in one SQLite file: favourite and recently viewed
 * cameras, a region hierarchy, type rows, icon blobs and an opinion table. SQLiteOpenHelper owns
 * the file. It calls onCreate or onUpgrade, which share the same drop-and-recreate schema, and
 * copyDatabaseFile can overwrite a fresh file with a prebuilt copy from the assets. Most public
 * methods open the database through the helper, run one query or write, map rows by fixed column
 * position, and close the database before returning. Changes to favourites are also mirrored into
 * the SurfingSceneApp.isFav map and the SurfingSceneApp.myfav string.
 */
package com.welravia.surfingscene.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.entity.GeyeType;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.util.Constants;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The helper keeps no open connection between calls, because most methods close the database they
 * obtained before returning. Column positions used by the readers below are tied to the CREATE
 * TABLE order in onCreate.
 */
public class DatebaseHelp extends SQLiteOpenHelper {
    /**
     * Absolute folder that copyDatabaseFile writes into and checkDataBaseExistence opens. The copy
     * reaches the helper's own file only when this matches where the platform keeps this package's
     * databases.
     */
    private static String DB_PATH = "/data/data/com.welravia.surfingscene/databases/";

    /**
     * Used both as the database file name given to the helper and as the asset name copied in
     * copyDatabaseFile, so the asset must carry exactly this name.
     */
    private static String DB_NAME = "GLOBAL_EYE.db";

    /**
     * Kept for asset access in copyDatabaseFile and for building MySharedPreferences in the
     * favourite queries.
     */
    private final Context myContext;

    private static final String AREAS_TABLE = "AREAS_TABLE";

    private static final String HISTORY_TABLE = "HISTORY_TABLE";

    /**
     * The only table name exposed outside the class; createOpinionTable builds its schema.
     */
    public static final String opinionTable = "opinionTable";

    /** 我的收藏全景端列表 **/
    private static String MY_FAV_GLOBAL_EYE_TABLE = "MY_FAV_GLOBAL_EYE";

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     * 
     * @param context
     */
    public DatebaseHelp(Context context) {
        // Schema version 8. If a file reports a lower user_version, the helper calls onUpgrade,
        // and with 0 it calls onCreate; both wipe every table.
        super(context, DB_NAME, null, 8);
        myContext = context;
    }

    /**
     * With useDataBase true, the asset database is copied in at construction time, before any
     * query runs. With false, this behaves like the one-argument constructor.
     */
    public DatebaseHelp(Context context, boolean useDataBase) {
        this(context);
        if (useDataBase) {
            copyDatabaseFile();
        }
    }

    /**
     * Every table is dropped before it is created, so this is also safe on a file that already
     * holds tables, such as a copied asset with an unexpected version.
     */
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("DROP TABLE IF EXISTS " + MY_FAV_GLOBAL_EYE_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS GLOBAL_EYE_TYPE;");
        db.execSQL("DROP TABLE IF EXISTS SYSTEM_CONFIG;");
        db.execSQL("DROP TABLE IF EXISTS ICON_IMG;");
        db.execSQL("DROP TABLE IF EXISTS " + AREAS_TABLE + ";");
        StringBuffer sb = new StringBuffer();
        // Readers fetch these columns by position, so the order must stay fixed:
        // PUID_AND_CHANNELNO=0, PU_NAME=1 … GEYE_TYPE_NAME=12, VISITTIMES=13, ID=14. Inserting a
        // column anywhere but the end shifts every getString/getInt index below.
        sb.append("CREATE TABLE " + MY_FAV_GLOBAL_EYE_TABLE + "(")
                .append("PUID_AND_CHANNELNO TEXT NOT NULL,").append("PU_NAME TEXT,")// 名称
                .append("IS_ONLINE INTEGER,")// 是否在线{1:在线，0:不在线}
                .append("SHOWFLAG INTEGER,")// 是否显示{1:展示,0:不展示}
                .append("HIGHFLAG INTEGER,")// 是否高清{1:高清,0:不高清}
                .append("PANORAMALFAG INTEGER,")// 是否鹰眼全景{1:全景，0：不是}
                .append("GEYEID INTEGER,")// 全景眼id
                .append("LABEL TEXT,")// 标签1|标签2
                .append("GEYE_TYPE TEXT,")// 类别id
                .append("LONGITUDE TEXT,")// 经度
                .append("LATITUDE TEXT,")// 纬度
                .append("INTRO TEXT,")// 介绍
                .append("GEYE_TYPE_NAME TEXT,")// 类别名字
                .append("VISITTIMES TEXT,")// 访问次数
                .append("ID INTEGER PRIMARY KEY);");
        db.execSQL(sb.toString());

        StringBuffer sbhis = new StringBuffer();
        // Same column layout and positions as the favourites table, so the history reader and
        // insertIntoHistoryTable use the identical indexes; ID at position 14 is what the 20-row
        // trim reads.
        sbhis.append("CREATE TABLE " + HISTORY_TABLE + "(")
                .append("PUID_AND_CHANNELNO TEXT NOT NULL,")
                .append("PU_NAME TEXT,").append("IS_ONLINE INTEGER,")
                .append("SHOWFLAG INTEGER,").append("HIGHFLAG INTEGER,")
                .append("PANORAMALFAG INTEGER,").append("GEYEID INTEGER,")
                .append("LABEL TEXT,").append("GEYE_TYPE TEXT,")
                .append("LONGITUDE TEXT,").append("LATITUDE TEXT,")
                .append("INTRO TEXT,").append("GEYE_TYPE_NAME TEXT,")
                .append("VISITTIMES TEXT,")// 访问次数
                .append("ID INTEGER PRIMARY KEY );");
        db.execSQL(sbhis.toString());

        // TYPE_ID is the primary key, so a second row with the same id is rejected. For example,
        // calling insert() twice makes the second insert return -1.
        db.execSQL("CREATE TABLE GLOBAL_EYE_TYPE (TYPE_ID TEXT NOT NULL PRIMARY KEY,TYPE_NAME TEXT,PARENT_ID TEXT,ICON BLOB);");
        db.execSQL("CREATE TABLE SYSTEM_CONFIG (ID INTEGER PRIMARY KEY,PARME_NAME TEXT,PARME_VALUE TEXT);");
        // ICON_IMG has no key on PUID, so repeated insertIcon calls for one PUID add extra rows
        // rather than replacing the icon.
        db.execSQL("CREATE TABLE ICON_IMG (PUID TEXT NOT NULL,ICON BLOB);");

        // Region rows read by position: areaCode=0, areaName=1, parentCode=2. Top-level regions
        // use parentCode "100000" in the queries below.
        db.execSQL("CREATE TABLE " + AREAS_TABLE + " ("
                + "areaCode TEXT NOT NULL,"//
                + "areaName TEXT NOT NULL,"//
                + "parentCode TEXT NOT NULL"//
                + ");");
        // The opinion table is built last and drops itself first, so the method works whether or
        // not the table existed.
        createOpinionTable(db);
    }

    /**
     * Upgrading from any older version runs the same drop-and-recreate as onCreate, without regard
     * to oldVersion. All stored favourites, history, regions and opinions are discarded and the
     * tables come back empty.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + MY_FAV_GLOBAL_EYE_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE + ";");
        db.execSQL("DROP TABLE IF EXISTS GLOBAL_EYE_TYPE;");
        db.execSQL("DROP TABLE IF EXISTS SYSTEM_CONFIG;");
        db.execSQL("DROP TABLE IF EXISTS ICON_IMG;");
        db.execSQL("DROP TABLE IF EXISTS " + AREAS_TABLE + ";");
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE TABLE " + MY_FAV_GLOBAL_EYE_TABLE + "(")
                .append("PUID_AND_CHANNELNO TEXT NOT NULL,").append("PU_NAME TEXT,")// 名称
                .append("IS_ONLINE INTEGER,")// 是否在线{1:在线，0:不在线}
                .append("SHOWFLAG INTEGER,")// 是否显示{1:展示,0:不展示}
                .append("HIGHFLAG INTEGER,")// 是否高清{1:高清,0:不高清}
                .append("PANORAMALFAG INTEGER,")// 是否鹰眼全景{1:全景，0：不是}
                .append("GEYEID INTEGER,")// 全景眼id
                .append("LABEL TEXT,")// 标签1|标签2
                .append("GEYE_TYPE TEXT,")// 类别id
                .append("LONGITUDE TEXT,")// 经度
                .append("LATITUDE TEXT,").append("INTRO TEXT,")// 介绍
                .append("GEYE_TYPE_NAME TEXT,")// 类别名字
                .append("VISITTIMES TEXT,")// 访问次数
                .append("ID INTEGER PRIMARY KEY );");
        db.execSQL(sb.toString());

        StringBuffer sbhis = new StringBuffer();
        sbhis.append("CREATE TABLE " + HISTORY_TABLE + "(")
                .append("PUID_AND_CHANNELNO TEXT NOT NULL,")
                .append("PU_NAME TEXT,").append("IS_ONLINE INTEGER,")
                .append("SHOWFLAG INTEGER,").append("HIGHFLAG INTEGER,")
                .append("PANORAMALFAG INTEGER,").append("GEYEID INTEGER,")
                .append("LABEL TEXT,").append("GEYE_TYPE TEXT,")
                .append("LONGITUDE TEXT,").append("LATITUDE TEXT,")
                .append("INTRO TEXT,").append("GEYE_TYPE_NAME TEXT,")
                .append("VISITTIMES TEXT,")// 访问次数
                .append("ID INTEGER PRIMARY KEY );");
        db.execSQL(sbhis.toString());

        db.execSQL("CREATE TABLE GLOBAL_EYE_TYPE (TYPE_ID TEXT NOT NULL PRIMARY KEY,TYPE_NAME TEXT,PARENT_ID TEXT,ICON BLOB);");
        db.execSQL("CREATE TABLE SYSTEM_CONFIG (ID INTEGER PRIMARY KEY,PARME_NAME TEXT,PARME_VALUE TEXT);");
        db.execSQL("CREATE TABLE ICON_IMG (PUID TEXT NOT NULL,ICON BLOB);");

        db.execSQL("CREATE TABLE " + AREAS_TABLE + " ("
                + "areaCode TEXT NOT NULL,"//
                + "areaName TEXT NOT NULL,"//
                + "parentCode TEXT NOT NULL"//
                + ");");
        createOpinionTable(db);
    }

    /**
     * 创建意见表
     * 
     * @param db
     */
    private void createOpinionTable(SQLiteDatabase db) {
        // Dropping first lets both onCreate and onUpgrade call this without a "table already
        // exists" failure.
        db.execSQL("DROP TABLE IF EXISTS " + opinionTable + " ;");
        StringBuffer sb = new StringBuffer();
        // Unlike the other tables, _id uses AUTOINCREMENT, so ids of deleted rows are not handed
        // out again.
        sb.append("CREATE TABLE " + opinionTable + " (")//
                .append("_id integer PRIMARY KEY AUTOINCREMENT,")//
                .append("ask_req_serial TEXT,")//
                .append("ask_opinion_date TEXT,")//
                .append("ask_opinion_title TEXT,")//
                .append("ask_opinion_content TEXT,")//
                .append("ask_req_type TEXT,")//
                .append("reply_opinion_date TEXT,")//
                .append("reply_opinion_title TEXT,")//
                .append("reply_opinion_content TEXT,")//
                .append("reply_author TEXT,")//
                .append("statu TEXT);");//
        System.out.println(sb.toString());
        db.execSQL(sb.toString());
    }

    // 自动复制
    public void copyDatabaseFile() {
        OutputStream myOutput = null;
        InputStream myInput = null;
        // The asset is copied only when no database can be opened at DB_PATH; an existing file,
        // even one built by onCreate alone, is left untouched.
        boolean dbExist = checkDataBaseExistence();
        if (!dbExist) {
            // Opening through the helper first creates the databases folder and an empty file with
            // onCreate applied. The asset bytes are then written over that file.
            SQLiteDatabase db = this.getReadableDatabase();
            try {
                //
                // 1. 新建数据文件到data/data/package/databases下
                //
                myInput = myContext.getAssets().open(DB_NAME);

                String outFileName = DB_PATH + DB_NAME;
                myOutput = new FileOutputStream(outFileName);
                // Copies in 1 KB chunks. For example, a 2500-byte asset is written as 1024 + 1024
                // + 452 bytes, and the loop stops once read returns -1.
                byte[] buffer = new byte[1024];
                int length;
                //
                // 2. 从assets目录下复制数据库文件到data/data/package/databases下
                //
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
            } catch (FileNotFoundException e2) {
            } catch (IOException e) {

            } finally {
                // 关闭文件流
                try {
                    // Streams and the database are closed in finally so they are released whether
                    // or not the copy succeeded. Any exception during closing is caught, and the
                    // method returns normally in every case.
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    if (null != db && db.isOpen()) {
                        db.close();
                    }
                } catch (Exception e) {
                }
            }

        }

    }

    // 查询是否已经拷贝数据文件到data/data/project/database下
    private boolean checkDataBaseExistence() {
        // Decides existence by trying a real read-only open. A missing or unreadable file raises
        // SQLiteException, which leaves checkDB null and yields false.
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            // 打开
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        // The probe connection is closed straight away, so the helper's own connection is the only
        // one left.
        if (checkDB != null) {
            // 关闭
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    /**
     * Inserts a fixed type row with TYPE_ID "1". Because TYPE_ID is the primary key, only the
     * first call on a given database adds a row.
     */
    public void insert() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("TYPE_ID", "1");
        contentValues.put("TYPE_NAME", "类型名称");
        db.insert("GLOBAL_EYE_TYPE", null, contentValues);

        db.close();
    }

    /**
     * Returns the number of type rows removed; 0 when no row has that id.
     */
    public int deleteGlobalEyeTypeByTypeId(String typeId) {
        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete("GLOBAL_EYE_TYPE", "TYPE_ID=?",
                new String[] {typeId});
        db.close();
        return result;
    }

    /**
     * Passing a null where clause deletes every row, and the count of deleted rows is returned.
     */
    public int deleteAllGlobalEyeTypes() {
        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete("GLOBAL_EYE_TYPE", null, null);
        db.close();
        return result;
    }

    /**
     * Returns 1 both for an empty or null list and after inserting, so the result does not report
     * how many rows were written or whether any insert failed.
     */
    public long insertIntoAreasTable(List<AreaEntity> areaEntitys) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (null == areaEntitys || areaEntitys.size() <= 0) {
            return (long) 1;
        } else {
            // Wrapping the loop in one transaction commits all rows together. Without it, each
            // insert would commit on its own.
            db.beginTransaction();
            for (int i = 0; i < areaEntitys.size(); i++) {
                // No uniqueness is enforced on areaCode, so calling this twice with the same list
                // doubles the rows.
                AreaEntity areaEntity = areaEntitys.get(i);
                ContentValues contentValues = new ContentValues();
                contentValues.put("areaCode", areaEntity.getAreaCode());//
                contentValues.put("areaName", areaEntity.getAreaName());//
                contentValues.put("parentCode", areaEntity.getParentCode());//
                // 插入表中
                db.insert(AREAS_TABLE, null, contentValues);
            }
            // Marking success before endTransaction is what commits; ending without it would roll
            // back every insert in the loop.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            return (long) 1;
        }
    }

    /**
     * Returns the top-level regions, those whose parentCode is "100000", sorted by name
     * descending.
     */
    public List<AreaEntity> queryAllProvince() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(AREAS_TABLE, null, "parentCode=?",
                new String[] {"100000"}, null, null, " areaName desc");
        List<AreaEntity> areas = new ArrayList<AreaEntity>();
        AreaEntity entitie;
        // cityIndex numbers entries by their place in the result. For example, three matching rows
        // get indexes 0, 1 and 2 in cursor order.
        int cityIndex = 0;
        while (cursor.moveToNext()) {
            entitie = new AreaEntity();
            entitie.setCityIndex(cityIndex);
            entitie.setAreaCode(cursor.getString(0));
            entitie.setAreaName(cursor.getString(1));
            entitie.setParentCode(cursor.getString(2));
            areas.add(entitie);
            cityIndex++;
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return areas;
    }

    /**
     * Returns every region that is not top-level, in the table's default order with no ORDER BY.
     * cityIndex again runs 0, 1, 2… over the result.
     */
    public List<AreaEntity> queryAllCity() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(AREAS_TABLE, null, "parentCode<>?",
                new String[] {"100000"}, null, null, null);
        List<AreaEntity> areas = new ArrayList<AreaEntity>();
        AreaEntity entitie;
        int cityIndex = 0;
        while (cursor.moveToNext()) {
            entitie = new AreaEntity();
            entitie.setCityIndex(cityIndex);
            entitie.setAreaCode(cursor.getString(0));
            entitie.setAreaName(cursor.getString(1));
            entitie.setParentCode(cursor.getString(2));
            areas.add(entitie);
            cityIndex++;
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return areas;
    }

    /**
     * Lists the direct children of parentId, sorted by name descending, with cityIndex counting
     * from 0.
     */
    public List<AreaEntity> queryCitysByParentId(String parentId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(AREAS_TABLE, null, "parentCode=?",
                new String[] {parentId}, null, null, " areaName desc");
        List<AreaEntity> areas = new ArrayList<AreaEntity>();
        AreaEntity entitie;
        int cityIndex = 0;
        while (cursor.moveToNext()) {
            entitie = new AreaEntity();
            entitie.setCityIndex(cityIndex);
            entitie.setAreaCode(cursor.getString(0));
            entitie.setAreaName(cursor.getString(1));
            entitie.setParentCode(cursor.getString(2));
            areas.add(entitie);
            cityIndex++;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return areas;
    }

    /**
     * Finds the parent region of the region named cityName through a subquery on parentCode. It
     * never returns null: with no match, the new AreaEntity comes back with none of its three
     * fields set.
     */
    public AreaEntity queryProvinceByCityName(String cityName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The table name is written literally here instead of through AREAS_TABLE, so a rename
        // must update this SQL too.
        String sql = "select areaCode,areaName,parentCode from AREAS_TABLE a where a.areaCode in (select parentCode from AREAS_TABLE b where b.areaName = ?)";
        // String.valueOf on a null name gives the text "null", so a null cityName searches for a
        // region called "null".
        Cursor cursor = db.rawQuery(sql, new String[] {String.valueOf(cityName)});
        AreaEntity entitie = new AreaEntity();
        // When several parents match, each row overwrites the same entity, so the last row
        // returned wins.
        while (cursor.moveToNext()) {
            entitie.setAreaCode(cursor.getString(0));
            entitie.setAreaName(cursor.getString(1));
            entitie.setParentCode(cursor.getString(2));
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return entitie;
    }

    /**
     * Despite its name, this matches on areaName and returns every region with exactly that name,
     * numbered by cityIndex from 0.
     */
    public List<AreaEntity> queryAreaCodeByCityId(String cityName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(AREAS_TABLE, null, "areaName=?",
                new String[] {cityName}, null, null, " areaName desc");
        List<AreaEntity> areas = new ArrayList<AreaEntity>();
        AreaEntity entitie;
        int cityIndex = 0;
        while (cursor.moveToNext()) {
            entitie = new AreaEntity();
            entitie.setCityIndex(cityIndex);
            entitie.setAreaCode(cursor.getString(0));
            entitie.setAreaName(cursor.getString(1));
            entitie.setParentCode(cursor.getString(2));
            areas.add(entitie);
            cityIndex++;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return areas;
    }

    /**
     * Returns the new rowid, or -1 if the insert failed.
     */
    public long insertIcon(String PUID, byte[] icon) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("PUID", PUID);
        values.put("ICON", icon);
        long result;
        result = db.insert("ICON_IMG", null, values);
        db.close();
        return result;
    }

    /**
     * Returns the icon of the first matching row, or null when there is none or the blob read
     * throws. With duplicate PUID rows, the first row the query returns decides the result.
     */
    public byte[] queryIcon(String PUID) {
        SQLiteDatabase db = this.getWritableDatabase();
        byte[] byte_icon = null;
        Cursor c = db.query("ICON_IMG", null, "PUID=?", new String[] {PUID},
                null, null, null);
        // With no rows, the cursor is closed here and byte_icon stays null.
        if (c == null || c.getCount() < 1) {
            if (c != null) {
                c.close();
            }
        } else {
            if (c.moveToFirst()) {
                try {
                    byte_icon = c.getBlob(c.getColumnIndex("ICON"));
                } catch (Exception e) {
                }
            }
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        // 关闭数据库
        db.close();
        return byte_icon;
    }

    /**
     * 判断历史浏览的摄像头总数是否超过20个，并且添加到历史记录
     * 
     * @param globalEyeEntity
     * @return
     */
    public long insertIntoHistoryTable(GlobalEyeEntity globalEyeEntity) {
        // Keeps history at 20 rows by dropping the oldest one before inserting. For example, with
        // 20 rows, one is deleted and the insert brings the count back to 20. With 25 rows, only
        // one is deleted, leaving 25.
        SQLiteDatabase db = this.getWritableDatabase();
        // Ordering by ID ascending puts the smallest, and therefore oldest assigned, ID first,
        // which is the row to evict.
        Cursor cursor = db.query(HISTORY_TABLE, null, null, null, null, null,
                "ID ASC");

        int id = -1;
        if (null != cursor && cursor.getCount() >= 20) {
            if (cursor.moveToFirst()) {
                // Column 14 is ID in the history layout; reading a different position would delete
                // the wrong row.
                id = cursor.getInt(14);
            }
            if (id >= 0) {
                // The delete only runs when an ID was read, since id stays -1 if moveToFirst
                // fails.
                db.delete(HISTORY_TABLE, "ID=?", new String[] {String.valueOf(id)});
            }
        }

        // Nothing checks for an existing row with the same PUID_AND_CHANNELNO, so viewing one
        // camera twice stores two rows unless the caller checks queryHistoryByPuId first. ID is
        // left unset, so SQLite assigns the next rowid.
        ContentValues globalEyeContentValues = new ContentValues();
        globalEyeContentValues.put("PUID_AND_CHANNELNO",
                globalEyeEntity.getPuidAndChannelno());
        globalEyeContentValues.put("PU_NAME", globalEyeEntity.getPuName());
        // Numbers are stored as text; the INTEGER column affinity turns numeric text such as "1"
        // back into an integer.
        globalEyeContentValues.put("IS_ONLINE",
                String.valueOf(globalEyeEntity.getIsOnline()));
        globalEyeContentValues.put("SHOWFLAG",
                String.valueOf(globalEyeEntity.getShowflag()));
        globalEyeContentValues.put("HIGHFLAG",
                String.valueOf(globalEyeEntity.getHighflag()));
        globalEyeContentValues.put("PANORAMALFAG",
                String.valueOf(globalEyeEntity.getPanoramaflag()));
        globalEyeContentValues.put("GEYEID",
                String.valueOf(globalEyeEntity.getGeyeId()));
        if (globalEyeEntity.getLable() != null) {
            globalEyeContentValues.put("LABEL",
                    String.valueOf(globalEyeEntity.getLable()));
        } else {
            globalEyeContentValues.put("LABEL", "");
        }
        // getGeyeType() must be non-null here, since it is dereferenced without the null check the
        // favourites insert uses. VISITTIMES is never set, so history rows hold null there.
        globalEyeContentValues.put("GEYE_TYPE",
                String.valueOf(globalEyeEntity.getGeyeType().getTypeCode()));
        globalEyeContentValues.put("GEYE_TYPE_NAME",
                globalEyeEntity.getGeyeType().getTypeName());
        globalEyeContentValues.put("LONGITUDE",
                String.valueOf(globalEyeEntity.getLongitude()));
        globalEyeContentValues.put("LATITUDE",
                String.valueOf(globalEyeEntity.getLatitude()));
        globalEyeContentValues.put("INTRO",
                String.valueOf(globalEyeEntity.getIntro()));
        // Returns the new rowid or -1. The cursor is closed only after the insert, once the
        // evicted ID is no longer needed.
        long result = db.insert(HISTORY_TABLE, null, globalEyeContentValues);
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return result;
    }

    /**
     * Returns every history row in the table's default order; the name suggests sorting, but the
     * query has no ORDER BY.
     */
    public List<GlobalEyeEntity> queryAllHistoryByPuName() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(HISTORY_TABLE, null, null, null, null, null,
                null);
        List<GlobalEyeEntity> entities = new ArrayList<GlobalEyeEntity>();
        GlobalEyeEntity entitie;
        while (cursor.moveToNext()) {
            entitie = new GlobalEyeEntity();
            // 库编号
            entitie.setPuidAndChannelno(cursor.getString(0));
            // 图库名称
            entitie.setPuName(cursor.getString(1));
            // 是否在线
            // 1,在线；0：不在线
            entitie.setIsOnline(cursor.getInt(2));
            // 是否显示
            // 1:是；0：不是
            entitie.setShowflag(cursor.getInt(3));
            // 是否有高清；1|0
            entitie.setHighflag(cursor.getInt(4));
            // 是否是鹰闭全景
            // 1:是；0：不是
            entitie.setPanoramaflag(cursor.getInt(5));
            // 全景眼id
            entitie.setGeyeId(cursor.getInt(6));
            // 标签 1 2 3
            entitie.setLable(cursor.getString(7));
            // 图库所属分组
            GeyeType geyeType = new GeyeType();
            geyeType.setTypeCode(cursor.getString(8));
            geyeType.setTypeName(cursor.getString(12));
            entitie.setGeyeType(geyeType);
            entitie.setLongitude(cursor.getString(9));
            entitie.setLatitude(cursor.getString(10));
            entitie.setIntro(cursor.getString(11));
            // ID (position 14) is copied into the entity; deleteHistoryByPuId takes that value.
            entitie.setId(cursor.getInt(14));
            entities.add(entitie);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return entities;
    }

    /** 根据puId查询是否在历史记录表中 **/
    public boolean queryHistoryByPuId(String puId) {
        // True when at least one history row has this PUID_AND_CHANNELNO. Both branches close the
        // cursor and the database before returning.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(HISTORY_TABLE, null, "PUID_AND_CHANNELNO=?",
                new String[] {puId}, null, null, null);
        if (cursor != null && cursor.getCount() >= 1) {
            cursor.close();
            // 关闭数据库
            db.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // 关闭数据库
            db.close();
            return false;
        }

    }

    /**
     * The argument is matched against the ID column, not the PUID, so callers pass the id read by
     * queryAllHistoryByPuName. Returns true when one or more rows were removed.
     */
    public boolean deleteHistoryByPuId(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete(HISTORY_TABLE, "ID=?", new String[] {id});
        db.close();
        if (result >= 1) {
            return true;
        }
        return false;
    }

    /**
     * 添加到我的收藏表中
     * 
     * @param globalEyeEntity
     * @return
     */
    public long insertIntoMyFavGlobalEyeTable(GlobalEyeEntity globalEyeEntity) {
        // Saves a favourite with all fields, including VISITTIMES. Nothing prevents duplicates, so
        // callers can use queryByPuId to avoid adding the same camera twice.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues globalEyeContentValues = new ContentValues();
        globalEyeContentValues.put("PUID_AND_CHANNELNO",
                globalEyeEntity.getPuidAndChannelno());
        globalEyeContentValues.put("PU_NAME", globalEyeEntity.getPuName());
        globalEyeContentValues.put("IS_ONLINE",
                String.valueOf(globalEyeEntity.getIsOnline()));
        globalEyeContentValues.put("SHOWFLAG",
                String.valueOf(globalEyeEntity.getShowflag()));
        globalEyeContentValues.put("HIGHFLAG",
                String.valueOf(globalEyeEntity.getHighflag()));
        globalEyeContentValues.put("PANORAMALFAG",
                String.valueOf(globalEyeEntity.getPanoramaflag()));
        globalEyeContentValues.put("GEYEID",
                String.valueOf(globalEyeEntity.getGeyeId()));
        if (globalEyeEntity.getLable() != null) {
            globalEyeContentValues.put("LABEL",
                    String.valueOf(globalEyeEntity.getLable()));
        } else {
            globalEyeContentValues.put("LABEL", "");
        }
        // A null type stores null in both type columns instead of dereferencing it.
        globalEyeContentValues.put(
                "GEYE_TYPE",
                globalEyeEntity.getGeyeType() == null ? null : String.valueOf(globalEyeEntity.getGeyeType()
                        .getTypeCode()));
        globalEyeContentValues.put(
                "GEYE_TYPE_NAME",
                globalEyeEntity.getGeyeType() == null ? null : String.valueOf(globalEyeEntity.getGeyeType()
                        .getTypeName()));
        globalEyeContentValues.put("LONGITUDE",
                String.valueOf(globalEyeEntity.getLongitude()));
        globalEyeContentValues.put("LATITUDE",
                String.valueOf(globalEyeEntity.getLatitude()));
        globalEyeContentValues.put("INTRO",
                String.valueOf(globalEyeEntity.getIntro()));
        // VISITTIMES is stored as text. The favourite readers parse it back with Long.valueOf, so
        // only null or numeric text may be written here.
        globalEyeContentValues.put("VISITTIMES", globalEyeEntity.getVisittimes() == null ? null : String.valueOf(globalEyeEntity.getVisittimes()));
        long result = db.insert(MY_FAV_GLOBAL_EYE_TABLE, null,
                globalEyeContentValues);
        // 关闭数据库
        db.close();
        // Keeps the app-wide isFav map in step with the table after the insert. The step is
        // skipped when the map has not been created.
        if (null != SurfingSceneApp.isFav) {
            SurfingSceneApp.isFav.put(globalEyeEntity.getPuidAndChannelno(), true);
        }
        return result;
    }

    /**
     * Loads all favourites in the table's default order, marks each as a favourite, and fills in
     * its distance from the current city when coordinates allow.
     */
    public List<GlobalEyeEntity> queryAllOrderByPuName() {
        MySharedPreferences infoPreferences = new MySharedPreferences(myContext);
        // The current city's coordinates are stored as integers in millionths of a degree and are
        // divided by 1000000.0 below. For example, 39904200 becomes 39.9042.
        int lat = infoPreferences.getIntConfig("Current_City_Latitude");
        int lon = infoPreferences.getIntConfig("Current_City_Longitude");
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(MY_FAV_GLOBAL_EYE_TABLE, null, null, null,
                null, null, null);
        List<GlobalEyeEntity> entities = new ArrayList<GlobalEyeEntity>();
        GlobalEyeEntity entitie;
        while (cursor.moveToNext()) {
            entitie = new GlobalEyeEntity();
            // 库编号
            entitie.setPuidAndChannelno(cursor.getString(0));
            // 图库名称
            entitie.setPuName(cursor.getString(1));
            // 是否在线
            // 1,在线；0：不在线
            entitie.setIsOnline(cursor.getInt(2));
            // 是否显示
            // 1:是；0：不是
            entitie.setShowflag(cursor.getInt(3));
            // 是否有高清；1|0
            entitie.setHighflag(cursor.getInt(4));
            // 是否是鹰闭全景
            // 1:是；0：不是
            entitie.setPanoramaflag(cursor.getInt(5));
            // 全景眼id
            entitie.setGeyeId(cursor.getInt(6));
            // 标签 1 2 3
            entitie.setLable(cursor.getString(7));
            // 图库所属分组
            GeyeType geyeType = new GeyeType();
            geyeType.setTypeCode(cursor.getString(8));
            geyeType.setTypeName(cursor.getString(12));
            entitie.setGeyeType(geyeType);
            entitie.setLongitude(cursor.getString(9));
            entitie.setLatitude(cursor.getString(10));
            entitie.setIntro(cursor.getString(11));
            
            // VISITTIMES is read back as text and parsed to a long, with null giving 0. This parse
            // sits outside the try, so non-numeric text would throw out of the method.
            entitie.setVisittimes(cursor.getString(13) != null ? Long.valueOf(cursor.getString(13)) : 0);
            // 设置距离
            try {
                // A null coordinate skips the distance, and so does text that Double.valueOf
                // cannot parse, since that exception is caught below. In both cases the entity
                // keeps no distance.
                if (null != entitie.getLatitude() && null != entitie.getLongitude()) {
                    Double eLat = Double.valueOf(entitie.getLatitude());
                    Double eLon = Double.valueOf(entitie.getLongitude());
                    System.out.println(entitie.getPuName() + ":" + "经度:" + eLat + ",纬度:" + eLon);
                    // A zero on either side counts as unknown. Distance is computed only when the
                    // entity's latitude and longitude and both stored city values are non-zero.
                    if (null != eLat && eLat.doubleValue() != 0 && null != eLon && eLon.doubleValue() != 0 && lat != 0 && lon != 0) {

                        // Arguments run current latitude, current longitude, then the camera's
                        // latitude and longitude, with the stored city values scaled back to
                        // degrees.
                        entitie.setDistanct(Constants.getDistance(lat / 1000000.0, lon / 1000000.0, eLat, eLon));
                    }
                }
            } catch (Exception e) {

            }
            // Every row read from this table is by definition a favourite, so the flag is set
            // unconditionally.
            entitie.setFav(true);

            entities.add(entitie);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return entities;
    }

    /** 查询我的收藏模糊查询 **/
    public List<GlobalEyeEntity> queryFavEysByPuName(String search) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Substring search on PU_NAME: "abc" becomes the pattern "%abc%". Any % or _ typed by the
        // user also act as LIKE wildcards. The search is bound as an argument, so quotes in it do
        // not change the SQL.
        Cursor cursor = db.query(MY_FAV_GLOBAL_EYE_TABLE, null, " PU_NAME like ?",
                new String[] {"%" + search + "%"}, null, null, null);
        List<GlobalEyeEntity> entities = new ArrayList<GlobalEyeEntity>();
        GlobalEyeEntity entitie;
        // Current city coordinates are read once before the loop and shared by every row, using
        // the same scaling and zero rules as queryAllOrderByPuName.
        MySharedPreferences infoPreferences = new MySharedPreferences(myContext);
        int lat = infoPreferences.getIntConfig("Current_City_Latitude");
        int lon = infoPreferences.getIntConfig("Current_City_Longitude");
        while (cursor.moveToNext()) {
            entitie = new GlobalEyeEntity();
            // 库编号
            entitie.setPuidAndChannelno(cursor.getString(0));
            // 图库名称
            entitie.setPuName(cursor.getString(1));
            // 是否在线
            // 1,在线；0：不在线
            entitie.setIsOnline(cursor.getInt(2));
            // 是否显示
            // 1:是；0：不是
            entitie.setShowflag(cursor.getInt(3));
            // 是否有高清；1|0
            entitie.setHighflag(cursor.getInt(4));
            // 是否是鹰闭全景
            // 1:是；0：不是
            entitie.setPanoramaflag(cursor.getInt(5));
            // 全景眼id
            entitie.setGeyeId(cursor.getInt(6));
            // 标签 1 2 3
            entitie.setLable(cursor.getString(7));
            // 图库所属分组
            GeyeType geyeType = new GeyeType();
            geyeType.setTypeCode(cursor.getString(8));
            geyeType.setTypeName(cursor.getString(12));
            entitie.setGeyeType(geyeType);
            entitie.setLongitude(cursor.getString(9));
            entitie.setLatitude(cursor.getString(10));
            entitie.setIntro(cursor.getString(11));
            // 设置距离
            try {
                if (null != entitie.getLatitude() && null != entitie.getLongitude()) {

                    Double eLat = Double.valueOf(entitie.getLatitude());
                    Double eLon = Double.valueOf(entitie.getLongitude());
                    System.out.println(entitie.getPuName() + ":" + "经度:" + eLat + ",纬度:" + eLon);
                    if (null != eLat && eLat.doubleValue() != 0 && null != eLon && eLon.doubleValue() != 0 && lat != 0 && lon != 0) {
                        entitie.setDistanct(Constants.getDistance(lat / 1000000.0, lon / 1000000.0, eLat, eLon));
                    }
                }

            } catch (Exception e) {

            }
            
            entitie.setVisittimes(cursor.getString(13) != null ? Long.valueOf(cursor.getString(13)) : 0);
            entitie.setFav(true);
            entities.add(entitie);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return entities;

    }

    /** 根据puId查询是否已收藏 **/
    public boolean queryByPuId(String puId) {
        // True when at least one favourite row has this PUID_AND_CHANNELNO. Every branch closes
        // the database, and the cursor too when it exists.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(MY_FAV_GLOBAL_EYE_TABLE, null, "PUID_AND_CHANNELNO=?",
                new String[] {puId}, null, null, null);
        if (cursor != null && cursor.getCount() >= 1) {
            cursor.close();
            // 关闭数据库
            db.close();
            return true;
        } else {
            if (cursor != null) {
                // 关闭数据库
                db.close();
                cursor.close();
            } else {
                // 关闭数据库
                db.close();
            }
            return false;
        }

    }
    
    /**
     * Builds a pipe-terminated list of favourite keys. For example, rows "p1" and "p2" give
     * "p1|p2|". With no favourites, it returns "" and leaves SurfingSceneApp.myfav unchanged.
     */
    public String queryAllMyFav() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(MY_FAV_GLOBAL_EYE_TABLE, null, null,
                null, null, null, null);
        StringBuilder stringbuilder = new StringBuilder(); 
        if (cursor != null && cursor.getCount() >= 1) {
            while (cursor.moveToNext()) {
                // The column is looked up by name rather than position, so this part does not
                // depend on the CREATE TABLE order.
                stringbuilder.append(cursor.getString(cursor.getColumnIndex("PUID_AND_CHANNELNO")) + "|");
            }
            // The cached string is replaced only when at least one favourite exists.
            SurfingSceneApp.myfav = stringbuilder.toString();
            System.out.println("------------------------");
            cursor.close();
            // 关闭数据库
            db.close();
            return stringbuilder.toString();
        } else {
            if (cursor != null) {
                // 关闭数据库
                db.close();
                cursor.close();
            }else {
                 // 关闭数据库
                db.close();
            }
            return stringbuilder.toString();
        }
    }

    /**
     * 根据puId删除收藏
     * 
     * @param puId
     * @return
     */
    public boolean deleteByPuId(String puId) {
        // Removes every favourite row with this key. The isFav entry is cleared only when rows
        // were actually deleted, so a failed delete leaves the map unchanged.
        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete(MY_FAV_GLOBAL_EYE_TABLE, "PUID_AND_CHANNELNO=?",
                new String[] {puId});
        db.close();
        if (result < 1) {
            return false;
        } else {
            if (null != SurfingSceneApp.isFav && SurfingSceneApp.isFav.containsKey(puId)) {
                SurfingSceneApp.isFav.remove(puId);
            }
            return true;
        }

    }

    // 判断表是否存在
    public boolean tabIsExist(String tabName) {
        // Checks the schema table for a table with this exact name, after trimming spaces. A null
        // name, or any exception, gives false.
        try {
            boolean result = false;
            if (tabName == null) {
                return false;
            }
            SQLiteDatabase db = null;
            db = this.getReadableDatabase();
            // 建立查询表是否在数据库中存在的sql语句 包括建立在内存中的表
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            // The name is bound as an argument, and count(*) always returns one row, so moveToNext
            // only fails on an unusual cursor.
            Cursor cursor = db.rawQuery(sql, new String[] {tabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            // Only the cursor is closed here; the database from getReadableDatabase stays open
            // with the helper.
            cursor.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
