/*
 * Measures a file, or the total of a directory tree in bytes, and converts the result to bytes,
 * KB, MB or GB rounded to two decimals. getFileSize picks the recursive directory walk or the
 * single-file length, and any exception along the way makes the reported size 0.
 */
package com.welravia.surfingscene.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Description: 获取文件夹中文件的大小的工具类
 */
public class FileSizeUtil {
    private static double convertUnit(long size, int unitType) {
        double unitSize = 0.0;
        // Locale.US fixes '.' as the decimal separator so Double.valueOf can parse the text; 1536
        // bytes with unitType 2 formats to "1.50" and returns 1.5, while a unitType outside 1 to 4
        // returns 0.0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));// 设置保留位数
        switch (unitType) {
            case 1:
                unitSize = Double.valueOf(df.format((double) size));
                break;
            case 2:
                unitSize = Double.valueOf(df.format((double) size / 1024));
                break;
            case 3:
                unitSize = Double.valueOf(df.format((double) size / 1048576));
                break;
            case 4:
                unitSize = Double.valueOf(df.format((double) size / 1073741824));
                break;
            default:
                break;
        }
        return unitSize;
    }

    public static double getFileSize(String filePath, int type) {
        long blockSize = 0;
        File file = new File(filePath);
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
            blockSize = 0;
        }
        return convertUnit(blockSize, type);
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     * @throws Exception
     */
    private static long getDirectorySize(File file) throws Exception {
        long size = 0;
        // listFiles returns null for a directory it cannot list; the resulting exception reaches
        // getFileSize, which then reports 0 for the whole tree.
        File flist[] = file.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);

            }
        }
        return size;
    }

    /**
     * 取文件长度，文件不存在时会创建空文件
     * @throws Exception
     */
    private static long getFileLength(File file) throws Exception {
        long size = 0;
        // Opening the stream makes an unreadable file throw before its length is read; a missing
        // path is created as an empty file and counted as 0.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                size = file.length();
            } finally {
                fis.close();
            }
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

}
