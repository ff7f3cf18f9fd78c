package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * HYCOM / HY-1 single-point forecast (filled by Gson, field names are the JSON keys): one
 * Profiledatas per time in times. status_code "0" means success.
 */
public class onceanSinglePointDataBean {
    private String status_code;
    private Data data;

    public String getStatus_code() {
        return status_code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Profiledatas> profiledatas;
        private List<String> times;

        public List<Profiledatas> getProfiledatas() {
            return profiledatas;
        }

        public List<String> getTimes() {
            return times;
        }
    }

    /**
     * Values per depth level (str = surface, two = 2 m ... hundred = 100 m); "one" holds the
     * surface element list read by index. twohaiwen is set by the point adapter, not the JSON.
     */
    public static class Profiledatas {
        private List<Double> str;
        private List<Double> one;
        private List<Double> two;
        private List<Double> four;
        private List<Double> six;
        private List<Double> eight;
        private List<Double> ten;
        private List<Double> fifteen;
        private List<Double> twyten;
        private List<Double> thrteen;
        private List<Double> founty;
        private List<Double> fifttten;
        private List<Double> seventy;
        private List<Double> hundred;
        private Double twohaiwen;

        public List<Double> getStr() {
            return str;
        }

        public List<Double> getOne() {
            return one;
        }

        public List<Double> getTwo() {
            return two;
        }

        public List<Double> getFour() {
            return four;
        }

        public List<Double> getSix() {
            return six;
        }

        public List<Double> getEight() {
            return eight;
        }

        public List<Double> getTen() {
            return ten;
        }

        public List<Double> getFifteen() {
            return fifteen;
        }

        public List<Double> getTwyten() {
            return twyten;
        }

        public List<Double> getThrteen() {
            return thrteen;
        }

        public List<Double> getFounty() {
            return founty;
        }

        public List<Double> getFifttten() {
            return fifttten;
        }

        public List<Double> getSeventy() {
            return seventy;
        }

        public List<Double> getHundred() {
            return hundred;
        }

        public Double getTwohaiwen() {
            return twohaiwen;
        }

        public void setTwohaiwen(Double twohaiwen) {
            this.twohaiwen = twohaiwen;
        }
    }
}
