/*
 * Holds parsed climate statistics for display, split into per-day rows, a ten-day summary and a
 * month summary. Because the record fields are static, every instance sees the same data, and each
 * new parse overwrites what the last one stored. Read the static fields only after a parse
 * succeeds, since before that they are null.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Climate statistics of a station. The parser stores the day, ten-day and month records in the
 * static fields; an instance only marks a successful parse.
 */
public class ClimateData {
    /**
     * These are static, so two stations parsed one after the other cannot coexist: the second
     * parse replaces the first's records.
     */
    public static List<Day> days;
    public static Period period;
    public static Mouth mouth;

    /** Statistics of one calendar day; time orders the days. */
    public static class Day {
        public String time;
        public String mouth;
        public String day;
        /**
         * All statistics are kept as the text received. A caller must parse them and handle null
         * or non-numeric entries itself.
         */
        public String SYEAR;
        public String EYEAR;
        public String AVGT;
        public String AVGMXT;
        public String AVGMIT;
        public String AVGRND;
        public String AVGVP;
        public String AVGWS;
    }

    /** Statistics of the ten-day period. */
    public static class Period {
        public String AVGT;
        public String AVGRN;
    }

    /** Statistics of the month; the *YD fields are dates "yyyydd". */
    public static class Mouth {
        public String SYEAR;
        public String EYEAR;
        public String AVGT;
        public String AVGRH;
        public String AVGMXT;
        public String AVGMIT;
        /**
         * Extremes pair a value with the date it happened: MMXT goes with MMXTYD, MMIT with
         * MMITYD, MXDRN with MXDRNYD, and MXWS with MXWSYD.
         */
        public String MMXT;
        public String MMXTYD;
        public String MMIT;
        public String MMITYD;
        public String AVGRND;
        public String MXRN;
        public String MXDRN;
        public String MXDRNYD;
        public String AVGPR;
        public String AVGWS;
        public String MXWS;
        public String MXWSYD;
    }
}
