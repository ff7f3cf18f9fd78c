/*
 * Computes a dew point from a temperature and a humidity. It finds a saturation value from the
 * temperature, scales it by the humidity, then inverts the same exponential relation to get a
 * temperature back.
 */
package com.example.testandroid.androidapp.utils;

public final class DewPointCalc
{
    /**
     * humidity multiplies the saturation directly, so it works as a fraction: 20 and 0.5 give a
     * saturation of about 19.83, a vapor of about 9.92 and a result of about 7.89. A temperature
     * of -99999.8984375 is returned unchanged, and a humidity of 0 gives NaN.
     */
    public static double dewPoint(double temperature, double humidity)
    {
        double saturation = -99999.8984375;
        if (temperature != -99999.8984375)
        {
            float coefficientA = 9.5F;
            float coefficientB = 265.5F;
            if (temperature > 0.0075D)
            {
                coefficientA = 7.5F;
                coefficientB = 273.3F;
            }
            saturation = Math.pow(10.0D, coefficientA * temperature / (coefficientB + temperature)) * 6.110000133514404D;
        }
        double vapor = humidity * saturation;
        double result = dewPointFromVapor(temperature, vapor);
        // a negative first estimate above freezing is recomputed with the ice coefficients
        return ((temperature >= 0.0D) && (result < 0.0D)) ? dewPointFromVapor(result, vapor) : result;
    }

    private static double dewPointFromVapor(double temperature, double vapor)
    {
        double result = -99999.8984375;
        if (temperature != -99999.8984375)
        {
            float coefficientA = 9.5F;
            float coefficientB = 265.5F;
            if (temperature > 0.0075D)
            {
                coefficientA = 7.5F;
                coefficientB = 273.3F;
            }
            double ratioLog = Math.log10(vapor / 6.110000133514404D);
            result = coefficientB * ratioLog / (coefficientA - ratioLog);
        }
        return result;
    }
}
