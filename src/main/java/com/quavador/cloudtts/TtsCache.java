/*
 * Keeps a disk cache of synthesized audio files keyed by the MD5 of the synthesis parameters'
 * string form, with separate local and cloud singletons that each keep their own index file in the
 * cache directory. configure sets the directory and loads the JSON index into the LRU map;
 * addCacheFile and getCachedFile then update and query that map, and saveIndex writes it back as
 * JSON.
 */
package com.quavador.cloudtts;

import speech.params.EngineParams;

import android.os.Environment;
import android.text.TextUtils;

import com.quavador.common.DuiLogger;
import com.quavador.common.FileUtils;
import com.quavador.common.Util;
import com.quavador.lite.GlobalConfig;
import com.quavador.util.LruMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TtsCache {
	/**
	 * Lazily built singletons; both start with the same default directory and differ only by the
	 * index file name set in the getter.
	 */
	private static TtsCache localInstance = null;
	private static TtsCache cloudInstance = null;

	// 索引文件名
	private String cacheName;

	// md5(合成参数) -> 缓存文件路径
	private LruMap<String, String> entries = new LruMap<String, String>(0);

	private File cacheDir;
	private boolean enabled;

	private TtsCache() {
		enabled = true;
		cacheDir = null;
		ensureCacheDir();
	}

	/**
	 * Only when no directory is set, picks a ttsCache folder under external cache if storage is
	 * emulated, else under internal cache, so configure with a null path restores this default;
	 * the folder is created if missing.
	 */
	private void ensureCacheDir() {
		if (cacheDir == null) {
			// createDir
			if (Environment.isExternalStorageEmulated()) {
				cacheDir = new File(GlobalConfig.getContext()
						.getExternalCacheDir(), "ttsCache");
			} else {
				cacheDir = new File(GlobalConfig.getContext().getCacheDir(),
						"ttsCache");
			}
		}

		if (!cacheDir.exists() || !cacheDir.isDirectory()) {
			DuiLogger.debug("TTSCache", "mkdirs " + cacheDir.mkdirs());
		}
		DuiLogger.debug("TTSCache", "cache dir is " + cacheDir.getAbsolutePath());
	}

	public static TtsCache getLocalCache() {
		if (localInstance == null) {
			synchronized (TtsCache.class) {
				if (localInstance == null) {
					localInstance = new TtsCache();
					localInstance.cacheName = "TTSCache_local";
				}
			}
		}
		return localInstance;
	}

	public static TtsCache getCloudCache() {
		if (cloudInstance == null) {
			synchronized (TtsCache.class) {
				if (cloudInstance == null) {
					cloudInstance = new TtsCache();
					cloudInstance.cacheName = "TTSCache_cloud";
				}
			}
		}
		return cloudInstance;
	}

	public final File getCachedFile(EngineParams synthParams) {
		if (!enabled) {
			return null;
		}
		if (synthParams == null) {
			return null;
		}

		// Same key derivation as addCacheFile, so any change to EngineParams.toString misses every
		// stored entry.
		String key = Util.md5(synthParams.toString());
		String filename = entries.get(key);
		// An empty stored path is dropped so the key no longer counts as present.
		if (TextUtils.isEmpty(filename)) {
			entries.remove(key);
			return null;
		}
		File cacheFile = new File(filename);
		// Returns null when the file is gone from disk, but leaves its entry in the map.
		if (cacheFile.exists() && cacheFile.isFile()) {
			return cacheFile;
		} else {
			return null;
		}
	}

	/**
	 * Sets enabled and the directory, then reloads entries from the index file in that directory.
	 */
	public final synchronized void configure(boolean enable, File path) {
		enabled = enable;
		cacheDir = path;
		ensureCacheDir();

		if (enabled) {
			File indexFile = new File(cacheDir, cacheName);
			if (indexFile.exists()) {
				StringBuffer sb = new StringBuffer();
				BufferedReader br = null;
				try {
					br = new BufferedReader(new InputStreamReader(
							new FileInputStream(indexFile)));
					String line = null;
					while ((line = br.readLine()) != null) {
						sb.append(line);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				String index = sb.toString();
				// Entries are replaced only when the index has text; a parse error midway keeps
				// the keys already put.
				if (!TextUtils.isEmpty(index)) {
					entries.clear();
					try {
						JSONObject indexObj = new JSONObject(index);
						Iterator<String> ite = indexObj.keys();
						while (ite.hasNext()) {
							String key = ite.next();
							String value = indexObj.getString(key);
							entries.put(key, value);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// Disabling empties the in-memory map but leaves the index and audio files on disk.
			entries.clear();
		}
	}

	public final boolean addCacheFile(EngineParams synthParams, File audioFile) {
		if (!enabled) {
			return false;
		}

		// audioFile must be non-null, and when it is copied its name must contain a dot, since the
		// suffix comes from lastIndexOf.
		if (synthParams == null || !audioFile.exists() || !audioFile.isFile()) {
			return false;
		}

		String md5Str = Util.md5(synthParams.toString());
		// Replacing an existing key deletes the previous file, but only when it sits directly in
		// cacheDir, so files kept elsewhere survive.
		if (entries.containsKey(md5Str)) {
			String filePath = entries.get(md5Str);
			if (!TextUtils.isEmpty(filePath)) {
				File oldCacheFile = new File(filePath);
				if (oldCacheFile.exists() && oldCacheFile.isFile()) {
					if (oldCacheFile.getParentFile() != null
							&& oldCacheFile.getParentFile().equals(cacheDir)) {
						boolean del = oldCacheFile.delete();
						String log = "delete " + del + " cache file ";
						DuiLogger.debug("TTSCache",
								log + oldCacheFile.getAbsolutePath());
					}
				}
			}
		} else if (entries.isFull()) {// 判断缓存上限
			// Evicts the entry the LruMap reports as firstKey and deletes its file under the same
			// directory rule.
			String firstKey = entries.firstKey();
			String firstValue = entries.remove(firstKey);
			File oldCacheFile = new File(firstValue);
			if (oldCacheFile.exists() && oldCacheFile.isFile()) {
				if (oldCacheFile.getParentFile() != null
						&& oldCacheFile.getParentFile().equals(cacheDir)) {
					boolean del = oldCacheFile.delete();
					String log = "delete " + del + " cache file ";
					DuiLogger.debug("TTSCache", log + oldCacheFile.getAbsolutePath());
				}
			}
		}

		String cachePath = null;
		if (cacheDir != null) {
			// A file already in cacheDir is indexed in place; any other is copied, e.g. /x/a.mp3
			// becomes cacheDir/<millis>.mp3.
			if (audioFile.getParentFile() != null
					&& audioFile.getParentFile().equals(cacheDir)) {
				cachePath = audioFile.getAbsolutePath();
			} else {
				String name = audioFile.getName();
				String suffix = name.substring(name.lastIndexOf("."));
				cachePath = cacheDir.getAbsolutePath() + File.separator
						+ System.currentTimeMillis() + suffix;
				FileUtils.copy(audioFile.getAbsolutePath(), cachePath);
			}
		}

		DuiLogger.debug("TTSCache", "add cache file " + cachePath);
		if (!TextUtils.isEmpty(cachePath)) {
			entries.put(md5Str, cachePath);
		}
		// Returns true whenever the checks pass, even if cacheDir is null and nothing was indexed.
		return true;
	}

	public final synchronized File createWavFile() {
		if (!enabled) {
			return null;
		}

		// Only builds the path, creating nothing on disk; null means caching is off.
		return new File(cacheDir, System.currentTimeMillis() + ".wav");
	}

	public final synchronized File createMp3File() {
		if (!enabled) {
			return null;
		}

		return new File(cacheDir, System.currentTimeMillis() + ".mp3");
	}

	public final void saveIndex() {
		// With no entries nothing is written, so a previously saved index file stays as it was.
		if (entries.isEmpty()) {
			return;
		}

		HashMap<String, String> e = new HashMap<String, String>(entries);
		JSONObject obj = new JSONObject();
		for (String s : e.keySet()) {
			try {
				obj.put(s, e.get(s));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		String json = obj.toString();
		FileOutputStream cacheStream = null;
		try {
			cacheStream = new FileOutputStream(new File(cacheDir, cacheName));
			// Overwrites the whole index with the JSON bytes in the platform default charset.
			cacheStream.write(json.getBytes());
			cacheStream.flush();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			if (cacheStream != null) {
				try {
					cacheStream.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
