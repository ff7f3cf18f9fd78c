/*
 * Loads a text file from the app's assets into one string.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader
{
    /**
     * readLine drops line terminators and nothing is added back, so an asset holding the lines a
     * and b returns "ab". On an IOException, including a missing asset, the text read so far is
     * returned, possibly empty. The reader decodes with the platform default charset.
     */
    public static String readAsset(Context context, String fileName)
    {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try
        {
            InputStream stream = context.getAssets().open(fileName);
            reader = new BufferedReader(new InputStreamReader(stream));
            while (true)
            {
                String line = reader.readLine();
                if (line == null)
                    break;
                builder.append(line);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
}
