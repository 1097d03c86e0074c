package com.V.g.T.reflect;

import com.intellij.ide.impl.FLSConfigurationProvider;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import com.plugin.account.model.LicenseInfo;
import com.plugin.init.async.LicenseEnvironment;
import com.plugin.init.async.LicenseException;
import com.plugin.init.async.StateFlag;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionFile implements SessionStore
{
	private static final Logger LOG;
	private static final String CACHED_TEXT;
	private static final String RESERVED_TEXT;
	private static final String SPARE_TEXT;
	@NotNull
	private final LicenseEnvironment environment;
	private final Date fromDate;
	private final Date toDate;
	private final String url;
	private final String sourcePath;
	private final String targetPath;
	private static final String EXTRA_TEXT;
	private static final String[] ENCRYPTED_STRINGS;
	private static final String[] DECRYPTED_STRINGS;

	static
	{
		final long key = 126963992252734L;
		final String[] decoded = new String[24];
		int count = 0;
		String data = "";
		int dataLength = data.length();
		char chunkLength = '\u0004';
		int position = -1;
		int chunkKey = 34;
		boolean lastPart = false;
		// the table is stored in two parts of length-prefixed chunks, each XOR-ed with its part key
		while (true) {
			position++;
			final char[] chars = data.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				final int mask;
				switch (index % 7) {
					case 0: mask = 69; break;
					case 1: mask = 63; break;
					case 2: mask = 126; break;
					case 3: mask = 80; break;
					case 4: mask = 1; break;
					case 5: mask = 88; break;
					default: mask = 20; break;
				}
				chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
				index++;
			} while (index < chars.length);
			decoded[count++] = new String(chars).intern();
			position += chunkLength;
			if (position < dataLength) {
				chunkLength = data.charAt(position);
				continue;
			}
			if (lastPart) {
				break;
			}
			data = "";
			dataLength = data.length();
			chunkLength = '\u0012';
			position = -1;
			chunkKey = 45;
			lastPart = true;
		}
		ENCRYPTED_STRINGS = decoded;
		DECRYPTED_STRINGS = new String[24];
		CACHED_TEXT = decodeString(464008722, 464014466, (int) key);
		RESERVED_TEXT = decodeString(464008723, -464026645, (int) key);
		SPARE_TEXT = decodeString(464008720, 464017673, (int) key);
		EXTRA_TEXT = decodeString(464008721, -464012348, (int) key);
		LOG = Logger.getInstance(decodeString(463987800 + 20913, -463987800 - 14078, (int) key));
	}

	public SessionFile(
			@NotNull final LicenseEnvironment licenseEnvironment,
			final Date from, final Date to,
			@Nullable final String serverUrl,
			@NonNls
			final String sessionSrc,
			@NonNls
			final String sessionDest)
	{
		environment = licenseEnvironment;
		sourcePath = sessionSrc;
		targetPath = sessionDest;
		fromDate = from;
		toDate = to;
		url = serverUrl;
	}

	@Override
	public boolean exists() {
		return new File(targetPath).exists();
	}

	@Override
	public boolean deleteFile() {
		return FileUtil.delete(new File(targetPath));
	}

	@Override
	public void writeSession(final
							 LicenseInfo info)
				throws SessionWriteException
	{
		final long key = 30681086332796L;
		final StateFlag[] flags = StateChecker.current();
		try (final OutputStream outputStream =
						new BufferedOutputStream(new FileOutputStream(targetPath)))
		{
			// two-byte file header
			outputStream.write(255);
			outputStream.write(255);
			boolean matches = info instanceof BundledPluginDescriptor;
			if (null != flags) {
				if (matches) {
					final String serverUrl =
									((BundledPluginDescriptor) info).getServerUrl();
					writeFile(outputStream,
							decodeString(2134999230 - (char) -26502, 2134999230 - (char) -15626, (int) key)
									+ serverUrl);
					if (null != flags) {
						return;
					}
				}
				matches = info instanceof AssetSession;
			}
			if (null != flags)
			{
				if (matches) {
					writeFile(outputStream,
							decodeString(2134999230 - (char) -26503, -2134999230 - -(char) -11652, (int) key));

					final Object mapper;
					try {
						mapper = MethodCache.resolve(-8133306177921881204L, key)
								.invoke(null, MethodCache.noArgs());
					} catch (final InvocationTargetException e) {
						throw e.getTargetException();
					}

					final String assetData;
					try {
						assetData = (String) MethodCache.resolve(-8135579824192421749L, key)
								.invoke(mapper, MethodCache.args(serialize((AssetSession) info)));
					} catch (final InvocationTargetException e) {
						throw e.getTargetException();
					}
					writeFile(outputStream, assetData);
					if (null != flags) {
						return;
					}
				}
				matches = info instanceof ExtendedRecord;
			}
			if (matches) {
				writeFile(outputStream,
						decodeString(2134999230 - (char) -26504, 2134999230 - (char) -18412, (int) key));
				writeFile(outputStream,
						info.getLicenseString());
			}
		} catch (final Throwable e) {
			LOG.info(
					decodeString(2134999230 - (char) -26505, 2134999230 - (char) -30199, (int) key)
							+ e.getMessage()
			);
			throw new SessionException(
					this, e);
		}
	}

	private static byte[] serialize(final AssetSession session)
			throws IOException
	{
		try
		{
			final long key = 42818907020039L;
			final StateFlag[] flags = StateChecker.current();
			final ByteArrayOutputStream baos =
							new ByteArrayOutputStream();
			try (final DataOutputStream out = new DataOutputStream(baos)) {
				out.writeUTF(session.getGlobalId());
				String s = session.getName();
				if (null != flags) {
					s = s != null ? s : "";
				}
				out.writeUTF(s);
				final EncodedAsset asset = session.getAsset();
				try {
					s = (String) MethodCache.resolve(1973232374167008502L, key)
							.invoke(asset, MethodCache.noArgs());
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (null != flags) {
					s = null != s ? s : "";
				}
				out.writeUTF(s);
			}
			return baos.toByteArray();
		}
		catch (final Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	@Nullable
	private LicenseInfo parseEntry(
			final String s)
	{
		final long key = 62729714183391L;
		final StateFlag[] flags =
				StateChecker.current();
		boolean found = s.startsWith(
				decodeString(1716885930 - (char) -12857, -1716885930 - -(char) -14589, (int) key));
		if (null != flags)
		{
			if (found) {
				return decodeAsset(
						s.substring(decodeString(1716885930 - (char) -12857, -1716885930 - -(char) -14589, (int) key)
								.length()),
						fromDate, toDate
				);
			}
			found = s.startsWith(
					decodeString(1716885930 - (char) -12856, 1716754860 + (char) -5209, (int) key));
		}
		if (found) {
			return createEntry(
					s.substring(decodeString(1716885930 - (char) -12856, 1716754860 + (char) -5209, (int) key)
							.length()),
					fromDate, toDate
			);
		}
		return null;
	}

	/**
	 * Writes each character as two bytes, low byte first.
	 */
	private static void writeFile(final OutputStream out,
								  final String text)
				throws IOException
	{
		final StateFlag[] flags = StateChecker.current();
		for (int i = 0;
			 i < text.length(); i++)
		{
			final char ch =
							text.charAt(i);
			byte lowByte =
					(byte) (ch & 0xff);

			byte highByte =
					(byte) (ch >> 8 & 0xff);
			out.write(lowByte);
			out.write(highByte);
			if (null == flags) {
				break;
			}
		}
	}

	@Override
	@Nullable
	public LicenseInfo readSession()
	{
		try {
			return parseEntry(readFile());
		} catch (FileNotFoundException e) {
			return null;
		} catch (Throwable e) {
			LOG.info(e.getMessage());
			return null;
		}
	}

	@Override
	@Nullable
	public BundledPluginDescriptor findSession()
	{
		final long key = 113905704557529L;
		final StateFlag[] flags =
				StateChecker.current();
		String serverUrl = null;
		try
		{
			final List extensionList =
					FLSConfigurationProvider.EP_NAME.getExtensionList();
			final Iterator iterator;
			try {
				iterator = (Iterator) MethodCache.resolve(-2599454094167461091L, key)
						.invoke(extensionList, MethodCache.noArgs());
			} catch (final InvocationTargetException e) {
				throw e.getTargetException();
			}
			while (true)
			{
				final boolean hasNext;
				try {
					hasNext = (Boolean) MethodCache.resolve(-2596735419086691895L, key)
							.invoke(iterator, MethodCache.noArgs());
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (!hasNext) {
					break;
				}
				final Object provider;
				try {
					provider = MethodCache.resolve(-2600461241168567888L, key)
							.invoke(iterator, MethodCache.noArgs());
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
				final String providerUrl =
						((FLSConfigurationProvider) provider).getUrl();
				if (null != flags && null == providerUrl) {
					continue;
				}
				serverUrl = providerUrl;
				break;
			}
			if (null == flags) {
				return parseUrl(serverUrl);
			}
			if (null == serverUrl) {
				return parseUrl(readFile());
			}
		}
		catch (final IOException e)
		{
			// an unreadable session file falls back to the other sources below
		} catch (final Throwable e) {
			return null;
		}

		if (null != flags)
		{
			if (serverUrl == null || serverUrl.isEmpty()) {
				serverUrl = url;
			}
		}
		if (null != flags)
		{
			if (serverUrl == null || serverUrl.isEmpty()) {
				serverUrl = EnvironmentUtil.getValue(
						decodeString(-1123138830 - -31221, -1123138830 - -26306, (int) key));
			}
		}
		if (null != flags)
		{
			if (serverUrl == null || serverUrl.isEmpty()) {
				serverUrl =
						System.getProperty(
								decodeString(-1123138830 - -31220, -1123138830 - -32120, (int) key),
								null);
			}
		}

		String normalized = serverUrl;
		if (null != flags)
		{
			if (serverUrl == null) {
				return null;
			}
			serverUrl = serverUrl.trim();
			if (serverUrl.isEmpty()) {
				return null;
			}
			normalized = StringUtil.toLowerCase(serverUrl);
		}

		if (null != flags)
		{
			if (!normalized.startsWith(
					decodeString(-1123138830 - -31223, 1123138830 - 31877, (int) key))
					&& !normalized.startsWith(
					decodeString(-1123138830 - -31222, -1123138830 - -(char) -30192, (int) key))) {
				return null;
			}
		}
		return BundledPluginDescriptor.parse(
				serverUrl);
	}

	@Nullable
	private static BundledPluginDescriptor parseUrl(final String uri)
	{
		try
		{
			final long key = 22080141095464L;
			final StateFlag[] flags = StateChecker.current();
			final StringTokenizer tokenizer =
					new StringTokenizer(uri,
							decodeString(-285732600 + -(char) -1042, 285732600 + (char) -12979, (int) key));
			if (null != flags)
			{
				final boolean hasMore;
				try {
					hasMore = (Boolean) MethodCache.resolve(8236443995936362794L, key)
							.invoke(tokenizer, MethodCache.noArgs());
				} catch (final InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (!hasMore) {
					return null;
				}
			}
			final String token;
			try {
				token = (String) MethodCache.resolve(8236477738874910854L, key)
						.invoke(tokenizer, MethodCache.noArgs());
			} catch (final InvocationTargetException e) {
				throw e.getTargetException();
			}

			if (null != flags) {
				if (token == null) {
					return null;
				}
			}
			final String prefix =
					decodeString(-285732600 + -(char) -1043, 285732600 + (char) -23528, (int) key);
			if (null != flags)
			{
				if (!token.startsWith(
						prefix)) {
					return null;
				}
			}
			return BundledPluginDescriptor.parse(
					token.substring(prefix.length())
			);
		}
		catch (final Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	private String readFile()
			throws IOException
	{
		final StateFlag[] flags = StateChecker.current();
		try (final InputStream file =
						new BufferedInputStream(new FileInputStream(sourcePath)))
		{
			// skip the two-byte file header
			file.read();
			file.read();
			final StringBuilder builder = new StringBuilder();
			while (true)
			{
				final int lowByte = file.read();
				if (lowByte == -1) {
					return builder.toString();
				}
				final int highByte =
								file.read();
				if (null == flags) {
					return builder.toString();
				}
				if (highByte == -1) {
					return builder.toString();
				}
				builder.append(
						(char)
								((highByte << 8) + lowByte));
			}
		}
	}

	private ActivationLicense createEntry(final String activation,
										final Date from,
										final Date until)
	{
		final long key = 34531028725824L;
		final StateFlag[] flags = StateChecker.current();
		try
		{
			return new ActivationLicense(
					activation, environment.getContext(), from, until
			);
		}
		catch (final LicenseException e)
		{
			final String errorText = e.getDetails();
			final StringBuilder sb = new StringBuilder(
					e.getMessage());
			if (null == flags) {
				return null;
			}
			if (errorText != null)
			{
				sb.append(decodeString(-508420530 - -(char) -1754, -508289460 + -(char) -9132, (int) key))
						.append(errorText);
			}
			LOG.info(sb.toString());
			return null;
		}
	}

	private AssetSession decodeAsset(final String encodedAsset,
									  final Date from,
									  final Date until)
	{
		final long key = 69776487233589L;
		final StateFlag[] flags = StateChecker.current();
		try
		{
			final Object mapper;
			try {
				mapper = MethodCache.resolve(4066339807173294112L, key)
						.invoke(null, MethodCache.noArgs());
			} catch (final InvocationTargetException e) {
				throw e.getTargetException();
			}

			final byte[] decodedBytes;
			try {
				decodedBytes = (byte[]) MethodCache.resolve(4057782830232790259L, key)
						.invoke(mapper, MethodCache.args(encodedAsset));
			} catch (final InvocationTargetException e) {
				throw e.getTargetException();
			}
			try (DataInputStream in =
					new DataInputStream(
					new ByteArrayInputStream(decodedBytes)))
			{
				final String globalId = in.readUTF();
				final String name = in.readUTF();
				final String asset = in.readUTF();
				return AssetSessionFactory.create(
						name, globalId, environment,
						from, until,
						new EncodedAsset(asset)
				);
			}
		}
		catch (final LicenseException e)
		{
			final String errorText =
							e.getDetails();
			final StringBuilder sb = new StringBuilder(
					e.getMessage());
			if (null == flags) {
				return null;
			}
			if (errorText != null)
			{
				sb.append(decodeString(448521540 + 31164, 448521540 + 18945, (int) key))
						.append(errorText);
			}
			LOG.info(sb.toString());
		}
		catch (final Throwable e)
		{
			LOG.info(
					decodeString(448521540 + 31167, 448521540 + 11159, (int) key)
			);
		}
		return null;
	}

	private static String decodeString(int key1, int key2, int key) {
		int idx = (key1 ^ key ^ 0x6738);

		idx &= 65535;

		if (DECRYPTED_STRINGS[idx] == null) {
			final char[] encrypted = ENCRYPTED_STRINGS[idx].toCharArray();
			int offset;
			switch (encrypted[0] & 255) {
				case 0:     offset = 223; break;
				case 1:     offset = 237; break;
				case 2:     offset = 63; break;
				case 3:     offset = 23; break;
				case 4:     offset = 141; break;
				case 5:     offset = 82; break;
				case 6:     offset = 99; break;
				case 7:     offset = 124; break;
				case 8:     offset = 128; break;
				case 9:     offset = 57; break;
				case 10:     offset = 36; break;
				case 11:     offset = 145; break;
				case 12:     offset = 194; break;
				case 13:     offset = 219; break;
				case 14:     offset = 175; break;
				case 15:     offset = 90; break;
				case 16:     offset = 139; break;
				case 17:     offset = 112; break;
				case 18:     offset = 173; break;
				case 19:     offset = 229; break;
				case 20:     offset = 197; break;
				case 21:     offset = 137; break;
				case 22:     offset = 143; break;
				case 23:     offset = 210; break;
				case 24:     offset = 239; break;
				case 25:     offset = 184; break;
				case 26:     offset = 75; break;
				case 27:     offset = 97; break;
				case 28:     offset = 215; break;
				case 29:     offset = 172; break;
				case 30:     offset = 12; break;
				case 31:     offset = 16; break;
				case 32:     offset = 89; break;
				case 33:     offset = 201; break;
				case 34:     offset = 25; break;
				case 35:     offset = 55; break;
				case 36:     offset = 154; break;
				case 37:     offset = 69; break;
				case 38:     offset = 80; break;
				case 39:     offset = 28; break;
				case 40:     offset = 71; break;
				case 41:     offset = 126; break;
				case 42:     offset = 207; break;
				case 43:     offset = 140; break;
				case 44:     offset = 94; break;
				case 45:     offset = 228; break;
				case 46:     offset = 84; break;
				case 47:     offset = 18; break;
				case 48:     offset = 95; break;
				case 49:     offset = 132; break;
				case 50:     offset = 125; break;
				case 51:     offset = 93; break;
				case 52:     offset = 79; break;
				case 53:     offset = 216; break;
				case 54:     offset = 208; break;
				case 55:     offset = 161; break;
				case 56:     offset = 3; break;
				case 57:     offset = 176; break;
				case 58:     offset = 231; break;
				case 59:     offset = 156; break;
				case 60:     offset = 117; break;
				case 61:     offset = 24; break;
				case 62:     offset = 1; break;
				case 63:     offset = 96; break;
				case 64:     offset = 87; break;
				case 65:     offset = 121; break;
				case 66:     offset = 46; break;
				case 67:     offset = 76; break;
				case 68:     offset = 165; break;
				case 69:     offset = 10; break;
				case 70:     offset = 144; break;
				case 71:     offset = 78; break;
				case 72:     offset = 110; break;
				case 73:     offset = 39; break;
				case 74:     offset = 43; break;
				case 75:     offset = 226; break;
				case 76:     offset = 103; break;
				case 77:     offset = 244; break;
				case 78:     offset = 181; break;
				case 79:     offset = 92; break;
				case 80:     offset = 240; break;
				case 81:     offset = 105; break;
				case 82:     offset = 138; break;
				case 83:     offset = 150; break;
				case 84:     offset = 114; break;
				case 85:     offset = 127; break;
				case 86:     offset = 119; break;
				case 87:     offset = 22; break;
				case 88:     offset = 49; break;
				case 89:     offset = 118; break;
				case 90:     offset = 157; break;
				case 91:     offset = 73; break;
				case 92:     offset = 11; break;
				case 93:     offset = 91; break;
				case 94:     offset = 45; break;
				case 95:     offset = 50; break;
				case 96:     offset = 169; break;
				case 97:     offset = 131; break;
				case 98:     offset = 152; break;
				case 99:     offset = 133; break;
				case 100:     offset = 251; break;
				case 101:     offset = 98; break;
				case 102:     offset = 211; break;
				case 103:     offset = 4; break;
				case 104:     offset = 247; break;
				case 105:     offset = 59; break;
				case 106:     offset = 232; break;
				case 107:     offset = 120; break;
				case 108:     offset = 122; break;
				case 109:     offset = 17; break;
				case 110:     offset = 7; break;
				case 111:     offset = 15; break;
				case 112:     offset = 41; break;
				case 113:     offset = 158; break;
				case 114:     offset = 61; break;
				case 115:     offset = 34; break;
				case 116:     offset = 66; break;
				case 117:     offset = 44; break;
				case 118:     offset = 146; break;
				case 119:     offset = 148; break;
				case 120:     offset = 40; break;
				case 121:     offset = 30; break;
				case 122:     offset = 8; break;
				case 123:     offset = 166; break;
				case 124:     offset = 42; break;
				case 125:     offset = 189; break;
				case 126:     offset = 60; break;
				case 127:     offset = 236; break;
				case 128:     offset = 168; break;
				case 129:     offset = 218; break;
				case 130:     offset = 147; break;
				case 131:     offset = 64; break;
				case 132:     offset = 5; break;
				case 133:     offset = 116; break;
				case 134:     offset = 111; break;
				case 135:     offset = 209; break;
				case 136:     offset = 246; break;
				case 137:     offset = 235; break;
				case 138:     offset = 170; break;
				case 139:     offset = 83; break;
				case 140:     offset = 9; break;
				case 141:     offset = 254; break;
				case 142:     offset = 2; break;
				case 143:     offset = 106; break;
				case 144:     offset = 153; break;
				case 145:     offset = 134; break;
				case 146:     offset = 53; break;
				case 147:     offset = 185; break;
				case 148:     offset = 100; break;
				case 149:     offset = 217; break;
				case 150:     offset = 242; break;
				case 151:     offset = 248; break;
				case 152:     offset = 163; break;
				case 153:     offset = 214; break;
				case 154:     offset = 48; break;
				case 155:     offset = 225; break;
				case 156:     offset = 162; break;
				case 157:     offset = 191; break;
				case 158:     offset = 180; break;
				case 159:     offset = 135; break;
				case 160:     offset = 192; break;
				case 161:     offset = 167; break;
				case 162:     offset = 193; break;
				case 163:     offset = 142; break;
				case 164:     offset = 243; break;
				case 165:     offset = 233; break;
				case 166:     offset = 255; break;
				case 167:     offset = 26; break;
				case 168:     offset = 74; break;
				case 169:     offset = 159; break;
				case 170:     offset = 0; break;
				case 171:     offset = 108; break;
				case 172:     offset = 38; break;
				case 173:     offset = 160; break;
				case 174:     offset = 199; break;
				case 175:     offset = 88; break;
				case 176:     offset = 198; break;
				case 177:     offset = 187; break;
				case 178:     offset = 102; break;
				case 179:     offset = 253; break;
				case 180:     offset = 183; break;
				case 181:     offset = 115; break;
				case 182:     offset = 205; break;
				case 183:     offset = 245; break;
				case 184:     offset = 151; break;
				case 185:     offset = 238; break;
				case 186:     offset = 29; break;
				case 187:     offset = 33; break;
				case 188:     offset = 67; break;
				case 189:     offset = 221; break;
				case 190:     offset = 81; break;
				case 191:     offset = 222; break;
				case 192:     offset = 6; break;
				case 193:     offset = 13; break;
				case 194:     offset = 155; break;
				case 195:     offset = 77; break;
				case 196:     offset = 72; break;
				case 197:     offset = 179; break;
				case 198:     offset = 31; break;
				case 199:     offset = 47; break;
				case 200:     offset = 196; break;
				case 201:     offset = 241; break;
				case 202:     offset = 14; break;
				case 203:     offset = 250; break;
				case 204:     offset = 224; break;
				case 205:     offset = 182; break;
				case 206:     offset = 37; break;
				case 207:     offset = 20; break;
				case 208:     offset = 174; break;
				case 209:     offset = 204; break;
				case 210:     offset = 164; break;
				case 211:     offset = 212; break;
				case 212:     offset = 109; break;
				case 213:     offset = 130; break;
				case 214:     offset = 104; break;
				case 215:     offset = 136; break;
				case 216:     offset = 123; break;
				case 217:     offset = 101; break;
				case 218:     offset = 171; break;
				case 219:     offset = 220; break;
				case 220:     offset = 190; break;
				case 221:     offset = 54; break;
				case 222:     offset = 188; break;
				case 223:     offset = 62; break;
				case 224:     offset = 195; break;
				case 225:     offset = 65; break;
				case 226:     offset = 186; break;
				case 227:     offset = 200; break;
				case 228:     offset = 35; break;
				case 229:     offset = 227; break;
				case 230:     offset = 252; break;
				case 231:     offset = 32; break;
				case 232:     offset = 178; break;
				case 233:     offset = 19; break;
				case 234:     offset = 86; break;
				case 235:     offset = 70; break;
				case 236:     offset = 21; break;
				case 237:     offset = 203; break;
				case 238:     offset = 52; break;
				case 239:     offset = 107; break;
				case 240:     offset = 129; break;
				case 241:     offset = 177; break;
				case 242:     offset = 206; break;
				case 243:     offset = 58; break;
				case 244:     offset = 51; break;
				case 245:     offset = 149; break;
				case 246:     offset = 27; break;
				case 247:     offset = 85; break;
				case 248:     offset = 56; break;
				case 249:     offset = 68; break;
				case 250:     offset = 230; break;
				case 251:     offset = 213; break;
				case 252:     offset = 202; break;
				case 253:     offset = 113; break;
				case 254:     offset = 249; break;

				default:    offset = 234; break;
			}
			final int seed = key2 ^ key;
			int k2 = (seed & 255) - offset;
			if (k2 < 0) k2 += 256;
			int k1 = ((seed & 65535) >>> 8) - offset;
			if (k1 < 0) k1 += 256;

			// even and odd positions use separate rolling keys
			for (int i = 0; i < encrypted.length; i++) {
				if ((i % 2) == 0) {
					encrypted[i] ^= k2;
					k2 = ((k2 >>> 3 | k2 << 5) ^ encrypted[i]) & 255;
				} else {
					encrypted[i] ^= k1;
					k1 = ((k1 >>> 3 | k1 << 5) ^ encrypted[i]) & 255;
				}
			}
			DECRYPTED_STRINGS[idx] = (new String(encrypted)).intern();
		}
		return DECRYPTED_STRINGS[idx];
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
