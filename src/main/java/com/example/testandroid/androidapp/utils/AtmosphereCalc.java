/*
 * Static meteorological formulas on doubles, where 9999 marks a missing value: an input equal to
 * 9999 makes a method return 9999 instead of a result. Winds given as direction and speed are
 * turned into eastward and northward components by projectX and projectY, and the two-wind methods
 * work on those components or their difference. The public static constants feed the formulas and
 * are not final, so changing one affects every later call.
 */
package com.example.testandroid.androidapp.utils;

public final class AtmosphereCalc
{
    public AtmosphereCalc()
    {
    }
    //根据u、v分量计算风向
    public static double computeWindDirection(double u, double v)
    {
        // Result is the direction the wind comes from, in degrees, for u eastward and v northward:
        // u = 0, v = 5 gives 180; u = 1, v = 1 gives atan 45 and 270 − 45 = 225; u = −1, v = 0
        // gives 90. Negative u lands in (0, 180), positive u in (180, 360), a pure northerly gives
        // 360 and calm keeps this 0.
        double windDirection = 0.0D;
        if(u == 9999D || v == 9999D)
            windDirection = 9999D;
        else
        	if(u == 0.0D)
        	{
        		if(v > 0.0D)
        			windDirection = 180D;
        		else
        			if(v < 0.0D)
        				windDirection = 360D;
        	} else
        	{
        		// The division by u only happens once u = 0 is ruled out; atan spans just ±90
        		// degrees, so the sign of u chooses which half-circle the result falls in.
        		double angle = Math.atan(v / u);
        		angle = Math.toDegrees(angle);
        		if(u < 0.0D)
        			windDirection = 90D - angle;
        		else
        			if(u > 0.0D)
        				windDirection = 270D - angle;
        		else
        			windDirection = 0.0D;
        	}
        	return windDirection;
    }
    /**
	 * 计算混合线温度
	 */
	public static double computeMixedTemperature(double groundTemp, double pressure, double groundDewTemp)
	{
		// Inputs are taken as Celsius and hPa: temperatures get kelvinOffset added, and pressure
		// is set against the 1000 reference further down.
		if (groundTemp == 9999D || pressure == 9999D || groundDewTemp == 9999D)
		{
			return 9999D;
		}
		double groundPotentialTemp = groundTemp + AtmosphereCalc.kelvinOffset;//地面位温
		//计算地面水汽压
		double groundWaterVaporPressure;
		if(groundDewTemp == 9999D){
			groundWaterVaporPressure = 9999D;
		}
		else
		{
			double coeefa,coeefb;
			// Dew points above 0.0075 use the water coefficients and everything else the ice pair;
			// the exponent is coeefa·Td / (coeefb + Td).
			if(groundDewTemp > 0.0075D)
			{
				coeefa = AtmosphereCalc.tetensCoefficientA;
				coeefb = AtmosphereCalc.tetensCoefficientB;
			}
			else
			{
				coeefa = AtmosphereCalc.iceCoefficientA;
				coeefb = AtmosphereCalc.iceCoefficientB;
			}			
			// Worked value: Td = 10 gives 7.5·10 / 247.3 ≈ 0.303 and 10^0.303 ≈ 2.01, so e ≈
			// 6.11·2.01 ≈ 12.3 hPa; Td = 0 takes the ice pair and gives exactly 6.11.
			groundWaterVaporPressure = AtmosphereCalc.saturationVaporPressureBase
					* Math.pow(10D, (coeefa * groundDewTemp) / (coeefb + groundDewTemp));
		}
		//计算地面水汽混合比
		double groundWaterVaporMixingRatio;
		if (groundWaterVaporPressure == 9999D
				|| pressure == 9999D)
		{
			groundWaterVaporMixingRatio = 9999D;
		}			
		else 
		{
			// Mixing ratio ε·e / (p − e): with e ≈ 12.3 and p = 1000 it is 0.622·12.3 / 987.7 ≈
			// 0.0077.
			groundWaterVaporMixingRatio = AtmosphereCalc.epsilonRatio
					* groundWaterVaporPressure / (pressure - groundWaterVaporPressure);
		}
		//计算地面饱和混合线温度
		double groundSaturatedMixingTemp;//地面饱和混合线温度
		if (groundDewTemp == 9999D
				|| groundTemp == 9999D)
		{
			groundSaturatedMixingTemp = 9999D;
		} 
		else
		{
			// Both the log and the divisor use Kelvin values, so the result is a Kelvin
			// temperature; it feeds groundLCLTemp and divides the exponent at the end.
			groundSaturatedMixingTemp = ((AtmosphereCalc.epsilonRatio * AtmosphereCalc.kappa / (groundDewTemp + AtmosphereCalc.kelvinOffset) - 1.0D)
					* (groundDewTemp + AtmosphereCalc.kelvinOffset))
					/ (Math.log((groundTemp + AtmosphereCalc.kelvinOffset) / (groundDewTemp + AtmosphereCalc.kelvinOffset))
						+ (AtmosphereCalc.epsilonRatio * AtmosphereCalc.kappa / (groundDewTemp + AtmosphereCalc.kelvinOffset) - 1.0D));
		}
		//计算地面混合线温度
		double groundLCLTemp;//地面混合线温度
		if(groundSaturatedMixingTemp == 9999D)
		{
			groundLCLTemp = 9999D;
		}
		else
		{
			// Linear in the Celsius value of that temperature, 597.4 − 0.57·(T − 273.16), so T =
			// 273.16 K gives exactly 597.4.
			groundLCLTemp = AtmosphereCalc.baseTemperatureConstant - AtmosphereCalc.coefficientH
					* (groundSaturatedMixingTemp - AtmosphereCalc.kelvinOffset);
		}
		//计算地面位相当温度
		double groundEquivalentTemp;//地面位相当温度
		// Raises 1000 over the dry pressure p − e to kappa (about 0.286) and applies it to the
		// Kelvin ground temperature.
		groundEquivalentTemp = groundPotentialTemp
				* Math.pow(1000.0D / (pressure - groundWaterVaporPressure),
						AtmosphereCalc.kappa);
		//混合线温度
		double mixedTemp;//混合线温度
		// Scales the previous value by exp(groundLCLTemp · mixing ratio / 0.24 /
		// groundSaturatedMixingTemp), so a nearly dry sample returns almost groundEquivalentTemp
		// unchanged.
		mixedTemp = groundEquivalentTemp
				* Math.exp(groundLCLTemp * groundWaterVaporMixingRatio
						/ AtmosphereCalc.vaporGasConstantFactor / groundSaturatedMixingTemp);
		
		return mixedTemp;
	}
    //计算两点间角度
    public static double computeAngleBetweenPoints(double direction1,double load1,double direction2,double load2)
    {
    	// Direction, in the same from-direction convention as computeWindDirection, of the vector
    	// from the first wind to the second after both are projected to components; identical
    	// vectors give 0.
    	double windDirection; 
    	double x1 = projectX(direction1,load1);
    	double y1 = projectY(direction1,load1);
    	double x2 = projectX(direction2,load2);
    	double y2 = projectY(direction2,load2);
        if(x1 == 9999D || y1 == 9999D || x2 == 9999D || y2 == 9999D)
            windDirection = 9999D;
        else
        	if(x2 == x1)
        	{
        			if(y2 > y1)
        				windDirection = 180D;
            		else if(y2 < y1)
            				windDirection = 360D;
            		else
            				windDirection = 0D;
        	}
        	else
        	{
        		// Example: (270, 5) projects to (5, 0) and (180, 5) to (0, 5); Δx = −5, Δy = 5,
        		// atan(−1) = −45, and since x2 < x1 the result is 90 − (−45) = 135.
        		double angle = Math.atan((y2-y1)/(x2-x1));
        		angle = Math.toDegrees(angle);
        		if(x2 > x1)
                    windDirection = 270D - angle;
                else
                    windDirection = 90D - angle;
        	}
        	return windDirection;
        }
    /**
     * 计算两点间的距离
     */
    public static double computeDistanceBetweenPoints(double direction1,double load1,double height1,double direction2,double load2,double height2)
    {
    	// Length of the vector difference between the two winds, divided by the height difference
    	// and times 1000: (270, 10) and (180, 10) differ by √200 ≈ 14.14, and with heights 0 and
    	// 1000 the result is 14.14.
    	double x1 = projectX(direction1,load1);
    	double y1 = projectY(direction1,load1);
    	double x2 = projectX(direction2,load2);
    	double y2 = projectY(direction2,load2);
    	double betweenDistance;
        if(x1 == 9999D || y1 == 9999D || height1 == 9999D || x2 == 9999D || y2 == 9999D || height2 == 9999D)
        	betweenDistance = 9999D;
        else
        	betweenDistance = (Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)) / Math.abs(height2 - height1)) * 1000.0D;
        return betweenDistance; 
    }
    //计算指数，有缺测值时返回9999
    public static double computeComfortIndex(double section1, double section2,
			                                 double section3, double load1,double direction1,double load2,double direction2)
    {
    	// All inputs are checked before any arithmetic, so no partial score is built; the message
    	// goes to standard output.
    	if (section1 == 9999D
    			|| section2 == 9999D
    			|| section3 == 9999D
				|| load1 == 9999D
				|| direction1 == 9999D
				|| direction2 == 9999D
				|| load2 == 9999D) 
		{
			System.out.println("有参数为空值，不能计算");
			return 9999D;
		}
		double sin = Math.sin(Math.toRadians(direction2 - direction1));

		// Floored at 49 and then offset by trivisl = −49, so its contribution a1·(frivolity − 49)
		// is never negative.
		double frivolity = section2 + section1 - 2 * section3;

		if (frivolity < 49.0D) {
			frivolity = 49.0D;
		}

		double trivisl = -49.0D;
		// Clamped only after frivolity is formed, so a negative section1 still lowers the combined
		// term but adds nothing through a2.
		if (section1 < 0.0D)
			section1 = 0.0D;
		double a1 = 20.0D;
		double a2 = 12.0D;
		double a3 = 4.0D;
		double a4 = 2.0D;
		// Worked case: section1 10, section2 50, section3 5 give frivolity 50, so 20·1 + 12·10 =
		// 140; load1 10 and load2 10 add 40 and 20, for 200.
		double comfortIndex = (a1 * (frivolity + trivisl)) + (a2 * section1)
				+ (a3 * load1) + (a4 * load2);
		double temppTemp = 0.0D;
		// Bonus applies only when direction1 is 130..250, direction2 is 210..310 and larger than
		// direction1, and both loads reach 7.5: directions 180 and 270 give sin 90 = 1, so (1 +
		// 0.2)·125 = 150 and the case above becomes 350.
		if (direction1 >= 130.0D && direction1 <= 250.0D && direction2 >= 210.0D
				&& direction2 <= 310.0D
				&& direction2
				- direction1 > 0.0D
				&& load1 >= 7.5D
				&& load2 >= 7.5D) {
			temppTemp = (sin + 0.2D) * 125.0D;
			comfortIndex += temppTemp;
		}
		return comfortIndex;
	}
   
    /**
     * Euclidean length of (u, v); 3 and 4 give 5.
     */
    public static double computeVectorMagnitude(double u, double v)
    {
    	double vectorMagnitude;//矢量风
    	if(u == 9999D || v == 9999D)
    		vectorMagnitude = 9999D;
        else    	
        	vectorMagnitude = Math.sqrt(u * u + v * v);
        return vectorMagnitude;
    }    
    /**
     * Projects both winds to components and divides a temperature term by the squared length of
     * their difference, so the result falls as the two winds differ more.
     */
    public static double computeCoefficient(double interval, double temp, double direction1,
			double direction2, double load1, double load2) 
    {
    	double x1 = projectX(direction1, load1);
    	double x2 = projectX(direction2, load2);
    	double y1 = projectY(direction1, load1);
    	double y2 = projectY(direction2, load2);
    	double disposeCoefficient; //处置系数
		if (interval == 9999D || temp == 9999D || x1 == 9999D || x2 == 9999D || y1 == 9999D || y2 == 9999D)
		{
			disposeCoefficient = 9999D;
		} 
		else 
		{
			double divideDistance = x1 - x2; //风矢量交点到虚拟源x坐标的距离
			double divide = y1 - y2; //风矢量交点到虚拟源y-height坐标的距离
			// Mean of the two values after converting each to Kelvin: 10 and 20 give 288.16.
			double averageTemp = (AtmosphereCalc.kelvinOffset + interval + temp + AtmosphereCalc.kelvinOffset) / 2.0D; //两层的平均温度
			// The two negative signs cancel, leaving dryAirGasConstant·350/675 ≈ 148.8; the
			// −0.5185… factor below equals −350/675.
			double compemt = -1.0D * AtmosphereCalc.dryAirGasConstant * -350.0D / 675.0D;
			// 处置系数
			disposeCoefficient = (interval - temp - averageTemp * AtmosphereCalc.kappa * -0.5185185185185185D) * compemt
					/ (divideDistance * divideDistance + divide * divide);
		}
		return disposeCoefficient;
    }
    
    /**
     * Turns a from-direction and speed into the eastward component: direction 270 gives cos
     * 0·speed = speed, direction 180 gives 0; 9999 in either input passes through.
     */
    private static double projectX(double windDirection, double windSpeed)
    {
    	double x;
        if(windDirection == 9999D || windSpeed == 9999D)
            x = 9999D;
        else
        {
            x = Math.cos(Math.toRadians(270D - windDirection)) * windSpeed;
        }
        return x;
    }

    /**
     * Northward counterpart of projectX: direction 180 gives sin 90·speed = speed, and direction 0
     * or 360 gives −speed.
     */
    private static double projectY(double windDirection, double windSpeed)
    {
    	double y;
        if(windDirection == 9999D || windSpeed == 9999D)
        	y = 9999D;
        else
        {
            y = Math.sin(Math.toRadians(270D - windDirection)) * windSpeed;
        }
        return y;
    }

    public static double dryAirGasConstant = 287.04998779296875D;
    public static double vaporGasConstantFactor = 0.23999999463558197D;
    public static double kelvinOffset = 273.16000366210938D;
	public static double specificHeatDryAir = 1004D;// 空气的比热系数
	public static double coefficientH = 0.5699999928474426D; // 饱和绝热温度露点随气温的变化系数
	public static double mixingRatioFactor = 3.4000000953674316D;
    public static double epsilonRatio = 0.62199997901916504D;
    /**
     * Declared after the two constants it divides, since static initializers run in textual order;
     * 287.05 / 1004 ≈ 0.286.
     */
    public static double kappa = dryAirGasConstant / specificHeatDryAir;
    public static double baseTemperatureConstant = 597.40002441406250D;
    public static double tetensCoefficientA = 7.5D;
    public static double tetensCoefficientB = 237.30000305175781D;
    public static double iceCoefficientA = 9.5D;
    public static double iceCoefficientB = 265.5D;
    public static double saturationVaporPressureBase = 6.1100001335144043D;
    public static double gravityAcceleration = 9.8000001907348633D;
    public static double scaleHeightConstant = 8512.080078125D;
    public static double tolerance = 0.0001D;
}
