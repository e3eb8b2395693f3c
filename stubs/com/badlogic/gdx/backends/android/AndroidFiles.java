// The library's edition of libGDX's Android backend: files; internal ones are the app's assets, read through the AssetManager.
package com.badlogic.gdx.backends.android;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** internal = the assets, local = the app's files folder, external = its external files folder; absolute and classpath as in libGDX. */
public class AndroidFiles implements Files {
	final AssetManager assets;
	final String localPath, externalPath;

	public AndroidFiles(Context context) {
		assets = context.getAssets();
		localPath = context.getFilesDir().getAbsolutePath() + "/";
		File external = context.getExternalFilesDir(null);
		externalPath = external == null ? null : external.getAbsolutePath() + "/";
	}

	@Override public FileHandle getFileHandle(String path, FileType type) { return new AndroidFileHandle(assets, path, type); }
	@Override public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
	@Override public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
	@Override public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
	@Override public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
	@Override public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
	@Override public String getExternalStoragePath() { return externalPath; }
	/**
	 * Only checks that the folder exists; libGDX checks that external storage is mounted.
	 */
	@Override public boolean isExternalStorageAvailable() { return externalPath != null; }
	@Override public String getLocalStoragePath() { return localPath; }
	@Override public boolean isLocalStorageAvailable() { return true; }

	/** A FileHandle whose internal files are assets and local ones in the files folder; its children, parent and siblings stay of this kind. */
	public static class AndroidFileHandle extends FileHandle {
		/**
		 * Unlike libGDX, internal handles have no asset-based isDirectory() or length() here, so
		 * FileHandle's versions are used.
		 */
		final AssetManager assets;

		AndroidFileHandle(AssetManager assets, String path, FileType type) {
			super(path.replace('\\', '/'), type);
			this.assets = assets;
		}

		@Override
		public FileHandle child(String name) {
			return new AndroidFileHandle(assets, file.getPath().isEmpty() ? name : new File(file, name).getPath(), type);
		}

		@Override
		public FileHandle sibling(String name) {
			// There is no root check here: libGDX throws for the root's sibling, while here the
			// sibling lies at the top level.
			return new AndroidFileHandle(assets, new File(file.getParent(), name).getPath(), type);
		}

		@Override
		public FileHandle parent() {
			File parent = file.getParentFile();
			// This gives "" even for absolute handles, where libGDX gives "/".
			return new AndroidFileHandle(assets, parent == null ? "" : parent.getPath(), type);
		}

		/** A local file lies in the app's files folder. */
		@Override
		public File file() {
			if (type == FileType.Local) return new File(Gdx.files.getLocalStoragePath(), file.getPath());
			return super.file();
		}

		@Override
		public InputStream read() {
			if (type != FileType.Internal) return super.read();
			try {
				return assets.open(path());
			} catch (IOException e) {
				throw new GdxRuntimeException("Error reading file: " + file + " (" + type + ")", e);
			}
		}

		@Override
		public boolean exists() {
			if (type != FileType.Internal) return super.exists();
			try {
				assets.open(path()).close();
				return true;
			} catch (IOException e) {
				return list().length > 0;
			}
		}

		@Override
		public FileHandle[] list() {
			if (type != FileType.Internal) return super.list();
			try {
				String[] names = assets.list(path());
				FileHandle[] handles = new FileHandle[names.length];
				for (int i = 0; i < names.length; i++) handles[i] = child(names[i]);
				return handles;
			} catch (IOException e) {
				throw new GdxRuntimeException("Error listing children: " + file + " (" + type + ")", e);
			}
		}
	}
}
