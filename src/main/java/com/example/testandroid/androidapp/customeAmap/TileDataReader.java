/*
 * Reads one tile's bytes from a pair of files sharing a base path: an index file ending .shbx and
 * a data file ending .shbf. The index begins with the latitude and longitude bounds and the level
 * range, followed by a table of offsets; levelOffset turns level, row and column into a position
 * in that table, and the offset found there locates a length-prefixed block in the data file.
 * Tiles are 36 degrees wide at level 0 and halve with each level, counted from -90 latitude and
 * -180 longitude. readTile holds the class lock because the stream and both paths are shared
 * static fields.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class TileDataReader {

    private static DataInputStream bis;
    private static String path2 = "";
    private static String path1 = "";

    // 指定层级的切片跨度(度)
    private static double span_P(int level) {
        // Level 0 gives 36 degrees, level 1 gives 18, level 3 gives 4.5.
        return 36.0 / Math.pow(2.0, level);
    }

    private static double span_L(int level) {
        return 36.0 / Math.pow(2.0, level);
    }

    private static int calRow(double spanP, double begin_P) {
        double p_P = -90;
        int begin_P_idx;
        if ((spanP <= 0)) {
            throw new IllegalArgumentException("error");
        }
        if ((begin_P < -90) || (begin_P > 90)) {
            throw new IllegalArgumentException("error");
        }

        // Rows count upward from -90, e.g. with 4.5 degree tiles latitude 10 gives 100 / 4.5 =
        // 22.2, so row 22.
        begin_P_idx = (int) ((begin_P - p_P) / spanP);

        // Latitude exactly 90 would land one past the top row, so it is pulled back into it, e.g.
        // span 36 gives 180 / 36 = 5, then 4.
        if (begin_P - p_P == 180.0) {
            begin_P_idx--;
        }
        return begin_P_idx;
    }

    private static int calCol(double spanL, double begin_L) {
        double p_L = -180.0;
        int begin_L_idx;
        if (spanL <= 0) {
            throw new IllegalArgumentException("error");
        }
        if ((begin_L < -180) || (begin_L > 180)) {
            throw new IllegalArgumentException("error");
        }
        if (p_L > begin_L) {
            begin_L += 360.0;
        }

        begin_L_idx = (int) ((begin_L - p_L) / spanL);

        // Longitude exactly 180 is pulled back into the last column, e.g. span 36 gives 360 / 36 =
        // 10, then 9.
        if (begin_L - p_L == 360.0) {
            begin_L_idx--;
        }
        return begin_L_idx;
    }

    // 计算切片在索引中的序号, 不在范围内时返回 -1
    private static int levelOffset(int level, int idx_P, int idx_L,
                                   int begin_level, int end_level, double begin_P, double end_P,
                                   double begin_L, double end_L) {

        TileKey temp;
        temp = new TileKey(level, idx_P, idx_L);
        int idx_tile = -1;
        // A level outside the file's range, or a row or column outside its bounds, gives -1.
        if ((level >= begin_level) && (level <= end_level)) {
            double span_P = span_P(level);
            double span_L = span_L(level);
            // Rows are computed with span_L and columns with span_P; both spans are the same
            // value, so the results match.
            int Pbegin = calRow(span_L, begin_P);
            int Lbegin = calCol(span_P, begin_L);
            int Pend = calRow(span_L, end_P);
            int Lend = calCol(span_P, end_L);
            if ((idx_P >= Pbegin) && (idx_P <= Pend)) {
                if ((idx_L >= Lbegin) && (idx_L <= Lend)) {
                    // Tiles are numbered level by level: sum counts every tile the bounds cover on
                    // the lower levels, then the tile is placed row by row within its own level.
                    // With bounds -90..90 and -180..180 starting at level 0, level 0 has 5 rows by
                    // 10 columns, 50 tiles, so level 1 row 2 column 3 with 20 columns per row is
                    // 50 + 2 * 20 + 3 = 93.
                    int sum = 0;
                    // 累加之前各层级的切片数
                    for (int i = begin_level; i < level; i++) {
                        double levelSpan_P = span_P(i);
                        double levelSpan_L = span_L(i);
                        int rowBegin = calRow(levelSpan_L, begin_P);
                        int colBegin = calCol(levelSpan_P, begin_L);
                        sum += (calRow(levelSpan_L, end_P) - rowBegin + 1) * (calCol(levelSpan_P, end_L) - colBegin + 1);
                    }
                    idx_tile = sum + (idx_P - calRow(span_L, begin_P)) * (calCol(span_P, end_L) - calCol(span_P, begin_L) + 1) + (idx_L - calCol(span_P, begin_L));
                    System.out.println("level index " + idx_tile);
                } else {
                    System.out.println("列号不在范围内");
                    return -1;
                }

            } else {
                System.out.println("行号不在范围内");
                return -1;
            }

        } else {
            System.out.println("level index 2");
            return -1;
        }
        return idx_tile;
    }

    /**
     * 读取指定层级和行列号的切片数据
     */
    public static byte[] readTile(String dataPath, int level, int p, int l) {
        synchronized (TileDataReader.class) {
            try {
                path1 = dataPath + ".shbx";
                path2 = dataPath + ".shbf";
                System.out.println("level tile " + level + " " + p + "  " + l);
                bis = new DataInputStream(new FileInputStream(path1));
                // The header holds four doubles, two ints and 8 skipped bytes, so the offset table
                // starts at byte 48.
                double begin_P = bis.readDouble();
                double end_P = bis.readDouble();
                double begin_L = bis.readDouble();
                double end_L = bis.readDouble();
                int beginLevel = bis.readInt();
                int endLevel = bis.readInt();
                bis.skip(8);
                int idx_tile = levelOffset(level, p, l, beginLevel, endLevel, begin_P,
                        end_P, begin_L, end_L);
                Log.e("TileUtils", "getTiles: " + level + " " + p + "  " + l + " " + idx_tile);
                if (idx_tile == -1) {
                    return null;
                } else if (idx_tile >= 0) {
                    // Each table entry is one long, so tile n's offset sits 8 * n bytes into the
                    // table.
                    bis.skip(8 * (idx_tile));
                    long pos = bis.readLong();
                    // An offset of -9999 marks a tile with no data, which returns null.
                    if (pos != -9999) {
                        if (idx_tile == 8651)
                            System.out.println("222222222222222222");
                        File file = new File(path2);
                        if (file.exists() && file.canRead()) {

                            DataInputStream filetemp = new DataInputStream((new FileInputStream(
                                    file)));
                            // A block in the data file is an int length followed by that many
                            // bytes.
                            filetemp.skip(pos);
                            int tileLength = filetemp.readInt();
                            byte[] tile = new byte[tileLength]; // 创建合适文件大小的数组
                            filetemp.read(tile);

                            filetemp.close();
                            bis.close();
                            return tile;
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the exception path, which falls through to return
                // null.
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return null;
        }
    }

}
