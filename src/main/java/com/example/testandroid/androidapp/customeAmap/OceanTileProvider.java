/*
 * Supplies 256×256 tiles for a map tile overlay, first from a local cache and otherwise over HTTP.
 * The constructor reads MapStyleState's two indexes once to pick a region name and a style name,
 * so each provider keeps the style that was current when it was built. getTile asks TileDataReader
 * for the tile under cacheDir plus a region_style key and falls back to downloadTile. It returns
 * null when neither source gives bytes.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.util.Log;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class OceanTileProvider implements TileProvider {
	private String cacheDir;
	private String cacheKey;
	/**
	 * Stays null when modelStyleIndex is outside 0 to 2, which turns off both the cache lookup and
	 * the download.
	 */
	String region = null;
	String style = null;
	public OceanTileProvider(String str) {
		this.cacheDir = str;
		if(MapStyleState.modelStyleIndex == 0){
			region = "earth";
		}else if(MapStyleState.modelStyleIndex == 1){
			region = "shanghai";
		}else if(MapStyleState.modelStyleIndex == 2){
			region = "coast";
		}


		// Likewise, style stays null when mapStyleIndex is outside 0 to 4.
		if(MapStyleState.mapStyleIndex == 0){
			style = "all";
		}else if(MapStyleState.mapStyleIndex == 1){
			style = "basic";
		}else if(MapStyleState.mapStyleIndex == 2){
			style = "standard";
		}else if(MapStyleState.mapStyleIndex == 3){
			style = "standardDusk";
		}else if(MapStyleState.mapStyleIndex == 4){
			style = "standardNight";
		}
		// For example, indexes 1 and 3 give "shanghai_standardDusk". getTile joins it to cacheDir
		// with no separator.
		this.cacheKey = region+"_"+style;
	}

	private byte[] downloadTile(int x,int y, int z) {
		byte[] data = null;

		if(region != null && style != null) {
			InputStream inputStream = null;
			ByteArrayOutputStream outputStream = null;
			try {
				// The path holds region, style and a zoom folder, then a file named z_x_y.png.
				String tempUrl = String.format("http://tiles.example/app/ocean/%s/%s/%s/%s_%s_%s.png", region,style,z,z,x,y);
				System.out.println(tempUrl);
				URL url = new URL(String.format("http://tiles.example/app/ocean/%s/%s/%s/%s_%s_%s.png", region,style,z,z,x,y));
				inputStream = url.openStream();
				outputStream = new ByteArrayOutputStream();
				byte[] temp = new byte[4096];
				int length = -1;
				// Copies the whole response in 4 KB chunks until the end of the stream.
				while((length = inputStream.read(temp)) != -1) {
					outputStream.write(temp, 0, length);
				}
				outputStream.flush();
				data = outputStream.toByteArray();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally {
				if(inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return data;
	}

	@Override
	public final Tile getTile(int x, int y, int z) {
		Tile tile = null;
		byte[] data = null;
		Log.e("LocalTileProvider", "getTile: "+x+"  "+y+"  "+z);
		if(region != null && style != null) {
			// readTile takes zoom first (z, x, y), unlike downloadTile's (x, y, z).
			data = TileDataReader.readTile((cacheDir + cacheKey), z, x, y);
		}
		if (data == null) {
			Log.e("LocalTileProvider", "getTile: from server");
			data = downloadTile(x, y, z);
		} else {
			Log.e("LocalTileProvider", "getTile: from local");
		}

		if(data != null) {
			// The bytes are wrapped with the fixed 256 size that getTileWidth and getTileHeight
			// report.
			tile = new Tile(256, 256, data);
		}
		return tile;
	}

	@Override
	public final int getTileHeight() {
		return 256;
	}

	@Override
	public final int getTileWidth() {
		return 256;
	}
}
