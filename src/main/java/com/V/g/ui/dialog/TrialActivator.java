package com.V.g.ui.dialog;

import com.plugin.init.async.AppContext;
import com.plugin.init.async.Entry;
import com.plugin.init.async.LicenseException;
import com.plugin.core.license.LicenseInfo;
import com.plugin.init.async.LicenseMessage;
import com.account.login.ui.AccountSession;
import com.account.login.ui.DefaultAccountSession;
import com.account.login.ui.SessionState;
import com.V.g.T.reflect.AssetSession;
import com.V.g.T.reflect.AssetSessionFactory;
import com.V.g.T.reflect.LicenseKind;
import com.V.g.T.reflect.LicenseRequest;
import com.V.g.T.reflect.LicenseScope;
import com.V.g.T.reflect.ProductLicense;
import com.V.g.T.reflect.ReflectCache;
import com.product.plugin.ui.tracking.ErrorKind;
import com.product.plugin.ui.tracking.UsageDialog;
import com.product.plugin.ui.tracking.UsageEvent;
import com.product.plugin.ui.tracking.UsageTracker;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TrialActivator {
	private static final Logger log;

	@NotNull
    private final LicenseContext host;
    @NotNull
    private final AccountSession session;
	@Nullable
    ActionHandler currentDialog;
    @NotNull
    final UsageTracker tracker;
    @NotNull
    final Runnable onActivated;
    private final List<Consumer<String>> errorListeners = new ArrayList<>();

    public TrialActivator(@NotNull LicenseContext context, @NotNull UsageTracker tracker, @NotNull Runnable onActivated) {
		this.host = context;
        this.session = new DefaultAccountSession(context.getSessionContext(), LicenseKind.OTHER);
        this.onActivated = onActivated;
        this.tracker = tracker;
    }
    @Nullable 
    public ActionHandler getCurrentDialog() {
        return this.currentDialog;
    }
    @NotNull 
    @NlsSafe
    public String getFullApplicationName() {
        return ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
    }
    @NotNull 
    public String getVersionName() {
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    public List<Action> showTrialChoices(long key) {
		long matchKey = key ^ 0x707a70464450L;
		AppContext[] context = LicenseStore.loadContexts();
		LinkAction link = new LinkAction(this, LicenseMessage.message(decodeString(-1149221760+-(char)-2305,-1149352830-(-(char)-1649),(int)key)));
		ProceedAction proceed = new ProceedAction(this, LicenseMessage.message(decodeString(-1149221760+-(char)-2304,1149221760+(char)-6691,(int)key)));
		VersionAction version = new VersionAction(this, LicenseMessage.message(decodeString(-1149221760+-(char)-2307,-1149221760+-(char)-4055,(int)key), this.getVersionName()));
		LicenseInfo info = this.host.getLicenseInfo();

		if (context != null) {
			if (info != null && LicenseDialogs.matchesLicenseKey(matchKey, info)) {
				version.putValue(decodeString(-1149221760+-(char)-2306,1149221760+(char)-926,(int)key), true);
				return (List<Action>) invoke(null, ReflectCache.args(new Action[]{version, link, proceed}), -1653954595894874594L, key);
			}
			link.putValue(decodeString(-1149221760+-(char)-2309,1149352830-(char)-808,(int)key), true);
		}

		Action items[] = new Action[2];
		items[0] = link;
		items[1] = proceed;
		return (List<Action>) invoke(null, ReflectCache.args(items), -1653954595894874594L, key);
    }

    public void openPurchasePage(long key) {
        this.tracker.record(UsageEvent.StartTrialDialogLink, key ^ 0x13bc25a71288L);
        BrowserUtil.browse(AppContext.getInstance().getUrls().buildPurchaseUrl(this.host.getLicenseInfo(), false));
    }

    public void startTrial(Runnable prepare, long key, Runnable finalize) {
    	long trackKey=(key^0x482310658250L)>>>16;
    	char trackKeyLow=(char)((key^0x482310658250L)<<48>>>48);
    	key=key^0x7b8aa5806299L;
        this.tracker.track(trackKey, trackKeyLow);
        prepare.run();
        runAsync(()->this.resolveLicense(0x7d89d4d17751L^0x4eb8de02e05dL),key,(result)-> {
			long baseKey=15239017429785L;
			long errorKey=baseKey^0x1e7936c482c5L;
        	long accountKey=baseKey^0x5d136e924f12L;
			AppContext[] context = LicenseStore.loadContexts();
			if(context != null) {
				if (result.factory == null) {
					log.error(decodeString(-473424840-15476,-473424840-8448,(int)baseKey));
					this.notifyError(LicenseMessage.message(decodeString(-473424840-15469,473424840+24511,(int)baseKey)), errorKey, ErrorKind.Other);
				} else {
					try {
						this.host.saveLicense(this.host.getLicenseInfo(), result.detail);
						this.onActivated.run();
						this.openAccountPage(accountKey);
						this.host.setBusy(false);
					} catch (Exception ex) {
						log.error(ex);
						this.notifyError(ex.getMessage(), errorKey, ErrorKind.Other);
					} finally {
						finalize.run();
					}
				}
			}
		},(ex)-> {
			long errorKey=0x4b4039f71287L^0x58e5130beb5bL;
			log.error(ex);
			AppContext[] context = LicenseStore.loadContexts();
			String msg = ex.getMessage();
			boolean notSupported;
			if(context == null) {
				notSupported = ex instanceof LicenseException;
			} else {
				if (ex instanceof LicenseException && !StringUtil.isEmpty(((LicenseException) ex).getDetails())) {
					msg = ((LicenseException) ex).getDetails();
				}
				notSupported = ex instanceof UnsupportedLicenseException;
			}

			ErrorKind errorKind = notSupported ? ErrorKind.TrialNotSupported : ErrorKind.Other;
			this.notifyError(msg, errorKey, errorKind);
			finalize.run();
		});
    }

    private void openAccountPage(long key) {
        long urlKey = key ^ 0x63bcb0eb7e00L;
        AppContext appContext = AppContext.getInstance();
        String versionNumber = Integer.toString(appContext.getSettings().getVersionId());
        AppContext[] context = LicenseStore.loadContexts();
        LicenseInfo info = this.host.getLicenseInfo();
        String licenseKey = (context != null && info == null) ? null : info.getLicenseKey();
        String userId = this.session.getAccount().getUserId();
        String url = appContext.getUrls().getBuilder().buildAccountUrl(licenseKey, urlKey, versionNumber, userId);
        if(context != null && url == null){
			return;
		}
		BrowserUtil.browse(url);
    }

    public void openProxySettings(long key, JComponent parentComponent) {
        this.tracker.record(UsageDialog.StartTrialDialog, key ^ 0x5c961dbf0751L);
        HttpConfigurable.editConfigurable(parentComponent);
    }

    public void addErrorListener(Consumer<String> listener, long key) {
        invoke(this.errorListeners, ReflectCache.args(listener), 7695003788448723322L, key);
    }

    private TrialResult resolveLicense(long key) throws LicenseException {
        long trialKey=key^0x66ff2b6d3322L;
        long productKey=key^0x3701d857e994L;
		AppContext[] context = LicenseStore.loadContexts();
		ProductLicense productLicense;
        if(context != null&& this.session.getState() == SessionState.LOGGED_IN){
			AssetSessionFactory factory = findTrialLicense(trialKey, this.host);
			if (factory == null) {
				throw new UnsupportedLicenseException(LicenseMessage.message(decodeString(-181663020-(-10495),-181663020-(-227),(int)key)));
			} else {
				UserAccount account = this.session.getAccount();
				List assets = (List) invoke(null, ReflectCache.noArgs(), -7544047825496424967L, key);
				factory.add(new LicenseRequest(account, LicenseScope.TRIAL, assets));
				AssetSession assetSession = factory.getSession();
				return new TrialResult(factory, assetSession);
			}
        }
		productLicense = findProductLicense(productKey, this.host);
		if(context != null){
			if(productLicense == null){
				throw new UnsupportedLicenseException(LicenseMessage.message(decodeString(-181663020-(-10492),181663020-8276,(int)key)));
			}
			productLicense.add(productLicense.getScope());
		}

		return new TrialResult(productLicense, productLicense.getInfo());
    }

    private void notifyError(String message, long key, ErrorKind errorKind) {
        this.tracker.record(errorKind, key ^ 0x2f295ae7ebc8L);
        this.errorListeners.forEach((callback)-> {
            long listenerKey=79322689853133L;
            invoke(callback, ReflectCache.args(message), 6234670082834838321L, listenerKey);
        });
    }

    private static AssetSessionFactory findTrialLicense(long key, LicenseContext context) {
        Collection entries = context.getLicenses(context.getLicenseInfo());
        Object entryStream = invoke(entries, ReflectCache.noArgs(), -6595410197865912471L, key);
        Object matching = invoke(entryStream, ReflectCache.args((Predicate<Entry>) entry -> entry instanceof AssetSessionFactory), -6595502248596070786L, key);
        Object converted = invoke(matching, ReflectCache.args((Function<Entry, AssetSessionFactory>) entry -> (AssetSessionFactory) entry), -6595378758781705607L, key);
        Object found = invoke(converted, ReflectCache.noArgs(), -6595145995623495206L, key);
        return (AssetSessionFactory) invoke(found, ReflectCache.args(null), -6595301418688387277L, key);
    }

    private static ProductLicense findProductLicense(long key, LicenseContext context) {
        Collection entries = context.getLicenses(context.getLicenseInfo());
        Object entryStream = invoke(entries, ReflectCache.noArgs(), 9137298558113578463L, key);
        Object matching = invoke(entryStream, ReflectCache.args((Predicate<Entry>) entry -> entry instanceof ProductLicense), 9137311444140737736L, key);
        Object converted = invoke(matching, ReflectCache.args((Function<Entry, ProductLicense>) entry -> (ProductLicense) entry), 9137469428916697295L, key);
        Object found = invoke(converted, ReflectCache.noArgs(), 9137526937080517484L, key);
        return (ProductLicense) invoke(found, ReflectCache.args(null), 9137409689859407237L, key);
    }

    private static void runAsync(Callable<TrialResult> callable, long key, Consumer<TrialResult> listener, Consumer<Exception> errorListener) {
        Application application = ApplicationManager.getApplication();
        Object[] args = ReflectCache.args((Runnable) () -> {
        	long callKey=81995204504148L;
        	try {
				Object result = invoke(callable, ReflectCache.noArgs(), -6196074242785783662L, callKey);
                SwingUtilities.invokeLater(() -> invoke(listener, ReflectCache.args(result), -4192019305614368666L, 74673486742938L));
            } catch (Exception ex) {
                SwingUtilities.invokeLater(() -> invoke(errorListener, ReflectCache.args(ex), 3913770958907593700L, 60197759170072L));
            }
        });
        invoke(application, args, 7448595354883961313L, key);
    }

	// Resolves the method registered under the given id and calls it, passing exceptions on unchanged.
	private static Object invoke(Object target, Object[] args, long methodId, long key) {
		try {
			Method method = ReflectCache.method(methodId, key);
			try {
				return method.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Decrypts the string constant selected by the arguments and caches it.
	private static String decodeString(int keyIndex,int offset, int key) {
		keyIndex=(((keyIndex^key)^0xffffa4da)&0xffff);
		if(decodedStrings[keyIndex]==null) {
			char[] chars=encodedStrings[keyIndex].toCharArray();
			int genKey=0;
			switch (((int)chars[0])&0xff){
				case 0:
					genKey=153;
					break;
				case 1:
					genKey=242;
					break;
				case 2:
					genKey=59;
					break;
				case 3:
					genKey=186;
					break;
				case 4:
					genKey=118;
					break;
				case 5:
					genKey=16;
					break;
				case 6:
					genKey=87;
					break;
				case 7:
					genKey=214;
					break;
				case 8:
					genKey=104;
					break;
				case 9:
					genKey=250;
					break;
				case 10:
					genKey=177;
					break;
				case 11:
					genKey=2;
					break;
				case 12:
					genKey=15;
					break;
				case 13:
					genKey=108;
					break;
				case 14:
					genKey=221;
					break;
				case 15:
					genKey=175;
					break;
				case 16:
					genKey=115;
					break;
				case 17:
					genKey=114;
					break;
				case 18:
					genKey=230;
					break;
				case 19:
					genKey=145;
					break;
				case 20:
					genKey=40;
					break;
				case 21:
					genKey=246;
					break;
				case 22:
					genKey=149;
					break;
				case 23:
					genKey=195;
					break;
				case 24:
					genKey=84;
					break;
				case 25:
					genKey=57;
					break;
				case 26:
					genKey=7;
					break;
				case 27:
					genKey=93;
					break;
				case 28:
					genKey=9;
					break;
				case 29:
					genKey=101;
					break;
				case 30:
					genKey=69;
					break;
				case 31:
					genKey=42;
					break;
				case 32:
					genKey=123;
					break;
				case 33:
					genKey=110;
					break;
				case 34:
					genKey=225;
					break;
				case 35:
					genKey=98;
					break;
				case 36:
					genKey=136;
					break;
				case 37:
					genKey=17;
					break;
				case 38:
					genKey=11;
					break;
				case 39:
					genKey=83;
					break;
				case 40:
					genKey=143;
					break;
				case 41:
					genKey=156;
					break;
				case 42:
					genKey=173;
					break;
				case 43:
					genKey=5;
					break;
				case 44:
					genKey=212;
					break;
				case 45:
					genKey=226;
					break;
				case 46:
					genKey=193;
					break;
				case 47:
					genKey=99;
					break;
				case 48:
					genKey=204;
					break;
				case 49:
					genKey=92;
					break;
				case 50:
					genKey=213;
					break;
				case 51:
					genKey=160;
					break;
				case 52:
					genKey=162;
					break;
				case 53:
					genKey=116;
					break;
				case 54:
					genKey=130;
					break;
				case 55:
					genKey=205;
					break;
				case 56:
					genKey=20;
					break;
				case 57:
					genKey=179;
					break;
				case 58:
					genKey=112;
					break;
				case 59:
					genKey=167;
					break;
				case 60:
					genKey=146;
					break;
				case 61:
					genKey=76;
					break;
				case 62:
					genKey=189;
					break;
				case 63:
					genKey=80;
					break;
				case 64:
					genKey=43;
					break;
				case 65:
					genKey=50;
					break;
				case 66:
					genKey=237;
					break;
				case 67:
					genKey=191;
					break;
				case 68:
					genKey=72;
					break;
				case 69:
					genKey=125;
					break;
				case 70:
					genKey=199;
					break;
				case 71:
					genKey=164;
					break;
				case 72:
					genKey=60;
					break;
				case 73:
					genKey=135;
					break;
				case 74:
					genKey=227;
					break;
				case 75:
					genKey=218;
					break;
				case 76:
					genKey=21;
					break;
				case 77:
					genKey=27;
					break;
				case 78:
					genKey=37;
					break;
				case 79:
					genKey=56;
					break;
				case 80:
					genKey=70;
					break;
				case 81:
					genKey=77;
					break;
				case 82:
					genKey=215;
					break;
				case 83:
					genKey=236;
					break;
				case 84:
					genKey=117;
					break;
				case 85:
					genKey=222;
					break;
				case 86:
					genKey=198;
					break;
				case 87:
					genKey=241;
					break;
				case 88:
					genKey=119;
					break;
				case 89:
					genKey=197;
					break;
				case 90:
					genKey=210;
					break;
				case 91:
					genKey=0;
					break;
				case 92:
					genKey=239;
					break;
				case 93:
					genKey=169;
					break;
				case 94:
					genKey=10;
					break;
				case 95:
					genKey=75;
					break;
				case 96:
					genKey=150;
					break;
				case 97:
					genKey=30;
					break;
				case 98:
					genKey=171;
					break;
				case 99:
					genKey=62;
					break;
				case 100:
					genKey=224;
					break;
				case 101:
					genKey=131;
					break;
				case 102:
					genKey=163;
					break;
				case 103:
					genKey=138;
					break;
				case 104:
					genKey=220;
					break;
				case 105:
					genKey=49;
					break;
				case 106:
					genKey=238;
					break;
				case 107:
					genKey=128;
					break;
				case 108:
					genKey=240;
					break;
				case 109:
					genKey=113;
					break;
				case 110:
					genKey=47;
					break;
				case 111:
					genKey=133;
					break;
				case 112:
					genKey=64;
					break;
				case 113:
					genKey=79;
					break;
				case 114:
					genKey=122;
					break;
				case 115:
					genKey=3;
					break;
				case 116:
					genKey=194;
					break;
				case 117:
					genKey=121;
					break;
				case 118:
					genKey=1;
					break;
				case 119:
					genKey=141;
					break;
				case 120:
					genKey=4;
					break;
				case 121:
					genKey=97;
					break;
				case 122:
					genKey=63;
					break;
				case 123:
					genKey=188;
					break;
				case 124:
					genKey=233;
					break;
				case 125:
					genKey=140;
					break;
				case 126:
					genKey=12;
					break;
				case 127:
					genKey=55;
					break;
				case 128:
					genKey=22;
					break;
				case 129:
					genKey=148;
					break;
				case 130:
					genKey=190;
					break;
				case 131:
					genKey=144;
					break;
				case 132:
					genKey=67;
					break;
				case 133:
					genKey=247;
					break;
				case 134:
					genKey=155;
					break;
				case 135:
					genKey=105;
					break;
				case 136:
					genKey=132;
					break;
				case 137:
					genKey=120;
					break;
				case 138:
					genKey=217;
					break;
				case 139:
					genKey=248;
					break;
				case 140:
					genKey=91;
					break;
				case 141:
					genKey=129;
					break;
				case 142:
					genKey=34;
					break;
				case 143:
					genKey=107;
					break;
				case 144:
					genKey=53;
					break;
				case 145:
					genKey=32;
					break;
				case 146:
					genKey=196;
					break;
				case 147:
					genKey=31;
					break;
				case 148:
					genKey=229;
					break;
				case 149:
					genKey=157;
					break;
				case 150:
					genKey=54;
					break;
				case 151:
					genKey=168;
					break;
				case 152:
					genKey=36;
					break;
				case 153:
					genKey=86;
					break;
				case 154:
					genKey=245;
					break;
				case 155:
					genKey=253;
					break;
				case 156:
					genKey=158;
					break;
				case 157:
					genKey=147;
					break;
				case 158:
					genKey=81;
					break;
				case 159:
					genKey=95;
					break;
				case 160:
					genKey=165;
					break;
				case 161:
					genKey=52;
					break;
				case 162:
					genKey=124;
					break;
				case 163:
					genKey=235;
					break;
				case 164:
					genKey=51;
					break;
				case 165:
					genKey=111;
					break;
				case 166:
					genKey=106;
					break;
				case 167:
					genKey=74;
					break;
				case 168:
					genKey=28;
					break;
				case 169:
					genKey=185;
					break;
				case 170:
					genKey=38;
					break;
				case 171:
					genKey=181;
					break;
				case 172:
					genKey=208;
					break;
				case 173:
					genKey=174;
					break;
				case 174:
					genKey=223;
					break;
				case 175:
					genKey=234;
					break;
				case 176:
					genKey=207;
					break;
				case 177:
					genKey=18;
					break;
				case 178:
					genKey=126;
					break;
				case 179:
					genKey=65;
					break;
				case 180:
					genKey=231;
					break;
				case 181:
					genKey=180;
					break;
				case 182:
					genKey=35;
					break;
				case 183:
					genKey=89;
					break;
				case 184:
					genKey=46;
					break;
				case 185:
					genKey=33;
					break;
				case 186:
					genKey=255;
					break;
				case 187:
					genKey=78;
					break;
				case 188:
					genKey=6;
					break;
				case 189:
					genKey=252;
					break;
				case 190:
					genKey=71;
					break;
				case 191:
					genKey=41;
					break;
				case 192:
					genKey=203;
					break;
				case 193:
					genKey=243;
					break;
				case 194:
					genKey=244;
					break;
				case 195:
					genKey=139;
					break;
				case 196:
					genKey=219;
					break;
				case 197:
					genKey=45;
					break;
				case 198:
					genKey=201;
					break;
				case 199:
					genKey=159;
					break;
				case 200:
					genKey=109;
					break;
				case 201:
					genKey=61;
					break;
				case 202:
					genKey=82;
					break;
				case 203:
					genKey=178;
					break;
				case 204:
					genKey=142;
					break;
				case 205:
					genKey=232;
					break;
				case 206:
					genKey=127;
					break;
				case 207:
					genKey=137;
					break;
				case 208:
					genKey=88;
					break;
				case 209:
					genKey=206;
					break;
				case 210:
					genKey=202;
					break;
				case 211:
					genKey=228;
					break;
				case 212:
					genKey=73;
					break;
				case 213:
					genKey=216;
					break;
				case 214:
					genKey=96;
					break;
				case 215:
					genKey=200;
					break;
				case 216:
					genKey=161;
					break;
				case 217:
					genKey=48;
					break;
				case 218:
					genKey=192;
					break;
				case 219:
					genKey=170;
					break;
				case 220:
					genKey=100;
					break;
				case 221:
					genKey=134;
					break;
				case 222:
					genKey=152;
					break;
				case 223:
					genKey=24;
					break;
				case 224:
					genKey=102;
					break;
				case 225:
					genKey=154;
					break;
				case 226:
					genKey=26;
					break;
				case 227:
					genKey=29;
					break;
				case 228:
					genKey=166;
					break;
				case 229:
					genKey=68;
					break;
				case 230:
					genKey=251;
					break;
				case 231:
					genKey=44;
					break;
				case 232:
					genKey=23;
					break;
				case 233:
					genKey=103;
					break;
				case 234:
					genKey=58;
					break;
				case 235:
					genKey=209;
					break;
				case 236:
					genKey=14;
					break;
				case 237:
					genKey=184;
					break;
				case 238:
					genKey=182;
					break;
				case 239:
					genKey=19;
					break;
				case 240:
					genKey=187;
					break;
				case 241:
					genKey=39;
					break;
				case 242:
					genKey=211;
					break;
				case 243:
					genKey=172;
					break;
				case 244:
					genKey=176;
					break;
				case 245:
					genKey=254;
					break;
				case 246:
					genKey=25;
					break;
				case 247:
					genKey=94;
					break;
				case 248:
					genKey=151;
					break;
				case 249:
					genKey=183;
					break;
				case 250:
					genKey=249;
					break;
				case 251:
					genKey=66;
					break;
				case 252:
					genKey=13;
					break;
				case 253:
					genKey=8;
					break;
				case 254:
					genKey=90;
					break;
				default:
					genKey=85;
			}
			int tempKey=(key^offset);
			int key1=(tempKey&0xff)-genKey;
			if(key1<0){
				key1+=256;
			}
			int key2=((tempKey&0xffff)>>>8)-genKey;
			if(key2<0){
				key2+=256;
			}
			for(int i=0;i< chars.length;i++){
				if(i%2==0){
					chars[i]^=key1;
					key1=((key1>>>3|key1<<5)^chars[i])&0xff;
				}else{
					chars[i]^=key2;
					key2=((key2>>>3|key2<<5)^chars[i])&0xff;
				}
			}
			decodedStrings[keyIndex]=new String(chars).intern();
		}
		return decodedStrings[keyIndex];
	}

	// Splits the two encoded blocks into their length-prefixed parts and unmasks each part.
	static{
		String[]strings=new String[20];
		int idx=0;
		String source="";
		int length=""
		.length();
		char splitChar='\u0018';
		int start=-1;
		int xorKey=44;
		boolean lastBlock=false;
		while (true){
			start++;
			String temp=source.substring(start,start+splitChar);
			char[]chars=temp.toCharArray();
			int i=0;
			do{
				int mask;
				switch(i%7){
					case 0:
						mask=81;
						break;
					case 1:
						mask=110;
						break;
					case 2:
						mask=98;
						break;
					case 3:
						mask=16;
						break;
					case 4:
						mask=8;
						break;
					case 5:
						mask=85;
						break;
					default:
						mask=66;
				}
				chars[i]^=(char)(xorKey^mask);
				i++;
			}while (i<chars.length);
			strings[idx++]=new String(chars).intern();
			start+=splitChar;
			if(start<length){
				splitChar=source.charAt(start);
				continue;
			}
			if(lastBlock){
				break;
			}
			source="";
			length=""
			.length();
			splitChar='\u000f';
			start=-1;
			xorKey=42;
			lastBlock=true;
		}
		encodedStrings=strings;
		decodedStrings=new String[20];
		log = Logger.getInstance(decodeString(85588710+18468,-85588710-30450,(int)10015778138073L));
	}
}
