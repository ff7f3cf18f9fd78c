/*
 * data carries the report time, the message texts, the observed elements in real, and a list of
 * forecast periods. Each forecast period reuses RealBean for its elements.
 */
package com.example.testandroid.androidapp.data;

import java.util.ArrayList;

/**
 * Airport report and forecasts, read by Gson. -9999.0 marks a missing number.
 */
public class AirportMessageDetailData {
    public DataBean data;

    public static class DataBean {
        public String odate;
        public String FCSTMSGCHN;
        public String msg;
        public RealBean real;
        public ArrayList<FcstBean> fcst;

        /** Observed (or forecast) elements of one report. */
        public static class RealBean {
            public String WTHC;
            public String CN1;
            public String CN2;
            public String CN3;
            /**
             * The numbers are primitive doubles, so a field absent from the JSON reads 0.0, not
             * the -9999.0 marker. Only an explicit -9999.0 flags a missing value.
             */
            public double TT;
            public double WD;
            public double WS;
            public double GWS;
            public double CH1;
            public double CH2;
            public double CH3;
            public double VIS;
        }

        /** One forecast period with its elements in fcst. */
        public static class FcstBean {
            public String odate;
            public String TIME_BG;
            public String TIME_ED;
            public String FCSTMSGCHN;
            public String msg;
            public RealBean fcst;
        }
    }
}
