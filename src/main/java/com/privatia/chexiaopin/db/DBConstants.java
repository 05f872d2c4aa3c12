/*
 * Holds the names, creation SQL and select query for the contact_me SQLite table used by the
 * package's data access code.
 */
package com.privatia.chexiaopin.db;

class DBConstants {

    static final String TABLE_NAME = "contact_me"; //表名称

    /**
     * Because contact_id is declared INTEGER PRIMARY KEY, it aliases the SQLite rowid, so an
     * insert that omits it gets the next id.
     */
    static final String CONTACT_ID = "contact_id"; //自增主键 ID
    static final String CONTACT_NAME = "contact_name";
    static final String CONTACT_PHONE = "contact_phone";
    static final String CONTACT_TIME = "contact_time";
    static final String CONTACT_JOB = "contact_job";


    //sql语句，创建表
    static final String CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS contact_me (contact_id INTEGER PRIMARY KEY,contact_name TEXT,contact_phone TEXT,contact_time TEXT,contact_job TEXT)";


    /**
     * Returns every column of every row; EmailDao.findAll reads the columns by name, so their
     * order does not matter.
     */
    static final String SELECT_QUERY = "SELECT * FROM " + TABLE_NAME;


}
