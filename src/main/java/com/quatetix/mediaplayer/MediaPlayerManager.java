/*
 * Gives the app one client object that starts and binds to the player service in another process,
 * forwards playback commands and queries to it over Binder, and relays the service's events back
 * to the app. A lazily created singleton holds the application context, the bound player stub, the
 * cached current track and the listener collections. When the connection arrives it registers two
 * callback stubs. Their Binder-thread callbacks become messages on a main-looper handler, which
 * fans them out to status listeners or to the business handle. Commands such as play, pause and
 * seek go through checkConnectionStatus, which rebinds and drops the command when the stub is
 * dead. Queries go through isConnectedStatus and return a default. unBind or release tears the
 * instance down.
 */
package com.quatetix.mediaplayer;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.httputil.Config;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackBaseInfo;
import com.ximalaya.ting.android.opensdk.player.service.IKjTimeStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.IXmCommonBusinessDispatcher;
import com.ximalaya.ting.android.opensdk.player.service.IXmCommonBusinessHandle;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayer;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerEventDispatcher;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerService;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.player.Logger;
import com.ximalaya.ting.android.player.XMediaPlayerConstants;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlayerManager {
	private Context mAppCtx;
	private UIHandler mUiHandler;

	/**
	 * Codes for messages posted by the Binder callback stubs below; UIHandler.handleMessage
	 * switches on them.
	 */
	private static final int MSG_PLAY_START = 1;
	private static final int MSG_PLAY_PAUSE = 2;
	private static final int MSG_PLAY_STOP = 3;
	private static final int MSG_PLAY_COMPLETE = 4;
	private static final int MSG_SOUND_PREPARED = 5;
	private static final int MSG_BUFFER_STATUS_CHANGE = 6;
	private static final int MSG_PROGRESS_CHANGE = 7;
	private static final int MSG_SOUND_CHANGE = 8;
	private static final int MSG_BUFFER_PROGRESS_CHANGE = 9;
	private static final int MSG_PLAY_ERROR = 10;

	private static final int MSG_GET_ADS_INFO = 13;
	private static final int MSG_START_GET_ADS_INFO = 12;

	private static final int MSG_ADS_BUFFERING_START = 14;
	private static final int MSG_ADS_BUFFERING_STOP = 15;

	private static final int MSG_START_PLAY_ADS = 16;
	private static final int MSG_COMPLETE_PLAY_ADS = 17;
	private static final int MSG_PLAY_ADS_ERROR = 18;

	private static final int MSG_OLD_CHARGE_TRACK_NEED_REDOWNLOAD = 19;

	private static final int MSG_CLOSE_APP = 20;

	private static final int MSG_CABACK_TRACK_INFO = 21;

	private boolean checkAdContent;
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly constructed
	 * instance.
	 */
	private static volatile MediaPlayerManager sInstance;

	private PlayableModel mCurModel;
	/**
	 * Copy-on-write, so each dispatch loop iterates a snapshot and a listener may add or remove
	 * listeners from inside its callback without a ConcurrentModificationException.
	 */
	private List<IXmPlayerStatusListener> mPlayerStatusListeners = new CopyOnWriteArrayList<>();
	/**
	 * Plain HashSet; onServiceConnected iterates a copy, so a listener that removes itself in
	 * onConnected does not disturb that loop.
	 */
	private Set<IConnectListener> mConnectListenerSet = new HashSet<>();

	private static byte[] sLock = new byte[0];

	/**
	 * Kept so that checkConnectionStatus can pass the same id and notification to init when it
	 * rebinds.
	 */
	private int mNotificationId = 0;
	private Notification mNotification;

	private static int sPageSize = 20;

	private Timer mTimer;
	/**
	 * Seconds left in the countdown started by startTimer; it is decremented on the Timer thread.
	 */
	private int mTime = 0;
	private IKjTimeStatusListener mTimeStatusListener;

	private IConnectListener mConnectListener;

	private IXmCommonBusinessHandle mIXmCommonBusinessHandle;

	/**
	 * mConnected becomes true only in onServiceConnected, while mBindRet also records what
	 * bindService returned in init.
	 */
	private boolean mConnected = false;
	private boolean mBindRet = false;
	/**
	 * Android delivers these callbacks on the main thread, some time after bindService returns.
	 */
	private ServiceConnection mConn = new ServiceConnection() {
		public void onServiceConnected(final ComponentName name,
				final IBinder service) {
			try {
				mConnected = true;
				mBindRet = true;
				mPlayerStub = IXmPlayer.Stub.asInterface(service);
				// The event stub is registered before any connect listener runs, so playback
				// events caused by work done in onConnected are not missed.
				mPlayerStub.registePlayerListener(mListenerStub);
				if (BaseUtil.isMainProcess(mAppCtx)) {// 只有主进程才需要接收播放相关业务逻辑回调
					mPlayerStub
							.registeCommonBusinessListener(mIXmCommonBusinessDispatcherStub);
				}

				// The set is copied before iterating; null entries are allowed in the set and are
				// skipped here.
				for (IConnectListener listener : new HashSet<>(mConnectListenerSet)) {
					if (listener != null) {
						listener.onConnected();
					}
				}
				// The single listener is notified after every listener in the set.
				if (mConnectListener != null) {
					mConnectListener.onConnected();
				}
			} catch (Exception e) {

			}
		}

		// mPlayerStub is kept, but with mConnected false isConnectedStatus fails, so the next
		// command goes through checkConnectionStatus and rebinds.
		public void onServiceDisconnected(final ComponentName name) {
			mConnected = false;
			mBindRet = false;
		}
	};
	private IXmPlayer mPlayerStub;

	/**
	 * These methods run on Binder threads, so each one only posts a message; the actual listener
	 * calls happen on the main thread in UIHandler.
	 */
	private IXmPlayerEventDispatcher.Stub mListenerStub = new IXmPlayerEventDispatcher.Stub() {

		public void onPlayStart() throws RemoteException {
			mUiHandler.obtainMessage(MSG_PLAY_START).sendToTarget();
		}

		public void onPlayPause() throws RemoteException {
			mUiHandler.obtainMessage(MSG_PLAY_PAUSE).sendToTarget();
		}

		public void onPlayStop() throws RemoteException {
			mUiHandler.obtainMessage(MSG_PLAY_STOP).sendToTarget();
		}

		public void onPlayProgress(int curr, int duration)
				throws RemoteException {
			// Position and duration travel in arg1 and arg2, so no object is allocated for a
			// progress tick.
			Message msg = mUiHandler.obtainMessage(MSG_PROGRESS_CHANGE);
			msg.arg1 = curr;
			msg.arg2 = duration;
			msg.sendToTarget();
		}

		public void onSoundSwitch(Track oldModel, Track curModel)
				throws RemoteException {
			Message msg = mUiHandler.obtainMessage(MSG_SOUND_CHANGE);
			// Both tracks are packed into one array because a Message has a single obj slot;
			// UIHandler unpacks them by index 0 and 1.
			msg.obj = new Object[] { oldModel, curModel };
			msg.sendToTarget();
		}

		public void onBufferingStart() throws RemoteException {
			// The Boolean tells start from stop; UIHandler checks instanceof Boolean before
			// unboxing.
			mUiHandler.obtainMessage(MSG_BUFFER_STATUS_CHANGE, Boolean.TRUE).sendToTarget();

		}

		public void onBufferingStop() throws RemoteException {
			mUiHandler.obtainMessage(MSG_BUFFER_STATUS_CHANGE, Boolean.FALSE).sendToTarget();

		}

		public void onSoundPlayComplete() throws RemoteException {
			mUiHandler.obtainMessage(MSG_PLAY_COMPLETE).sendToTarget();
		}

		public void onSoundPrepared() throws RemoteException {
			mUiHandler.obtainMessage(MSG_SOUND_PREPARED).sendToTarget();
		}

		@Override
		public void onBufferProgress(int position) throws RemoteException {
			Message msg = mUiHandler.obtainMessage(MSG_BUFFER_PROGRESS_CHANGE);
			msg.arg1 = position;
			msg.sendToTarget();
		}

		@Override
		public void onError(XmPlayerException exception) throws RemoteException {
			Message msg = mUiHandler.obtainMessage(MSG_PLAY_ERROR);
			msg.obj = exception;
			msg.sendToTarget();
		}
	};
	private IXmCommonBusinessDispatcher.Stub mIXmCommonBusinessDispatcherStub = new IXmCommonBusinessDispatcher.Stub() {

		@Override
		public void closeApp() throws RemoteException {
			// A null token removes every pending message and callback, so queued progress or state
			// events are dropped before the close is handled.
			mUiHandler.removeCallbacksAndMessages(null);
			mUiHandler.obtainMessage(MSG_CLOSE_APP).sendToTarget();
		}

		@Override
		public void callbackTrackInfo(TrackBaseInfo trackBaseInfo)
				throws RemoteException {
			Message msg = mUiHandler.obtainMessage(MSG_CABACK_TRACK_INFO);
			msg.obj = trackBaseInfo;
			msg.sendToTarget();
		}

		@Override
		public void isOldTrackDownload(Track track) throws RemoteException {
			Message msg = mUiHandler
					.obtainMessage(MSG_OLD_CHARGE_TRACK_NEED_REDOWNLOAD);
			msg.obj = track;
			msg.sendToTarget();
		}

		@Override
		public String getDownloadPlayPath(Track track) throws RemoteException {
			if (mIXmCommonBusinessHandle != null)
				return mIXmCommonBusinessHandle.getDownloadPlayPath(track);
			else
				return null;
		}

	};

	private static Config sHttpConfig;

	/**
	 * Bound to the main looper in the constructor, so every status listener and business-handle
	 * callback below runs on the main thread.
	 */
	private class UIHandler extends Handler {

		public UIHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_PLAY_START:
				handlePlayStart();
				break;
			case MSG_PLAY_PAUSE:
				handlePlayPause();
				break;
			case MSG_PLAY_STOP:
				handlePlayStop();
				break;
			case MSG_PROGRESS_CHANGE:
				handlePlayProgressChange(msg.arg1, msg.arg2);
				break;
			case MSG_SOUND_CHANGE:
				// The array is built in onSoundSwitch as old track first and current track second.
				Object[] objs = (Object[]) msg.obj;
				PlayableModel oldModel = (PlayableModel) objs[0];
				PlayableModel curModel = (PlayableModel) objs[1];
				handleSoundChange(oldModel, curModel);
				break;
			case MSG_BUFFER_PROGRESS_CHANGE:
				handleBufferChange(msg.arg1);
				break;
			case MSG_PLAY_COMPLETE:
				handlePlayComplete();
				break;
			case MSG_SOUND_PREPARED:
				handleSoundPrepared();
				break;
			case MSG_BUFFER_STATUS_CHANGE:
				if (msg.obj instanceof Boolean) {
					handleBufferStatusChange(((Boolean) msg.obj).booleanValue());
				}
				break;
			case MSG_PLAY_ERROR:
				handlePlayError((XmPlayerException) msg.obj);
				break;
			case MSG_OLD_CHARGE_TRACK_NEED_REDOWNLOAD:
				handleOldChargeTrackNeedRedownload((Track) msg.obj);
				break;
			case MSG_CLOSE_APP:
				handleCloseApp();
				break;
			case MSG_CABACK_TRACK_INFO:
				handleCallbackTrackInfo((TrackBaseInfo) msg.obj);
			default:
				break;
			}
		}
	}

	/**
	 * Drops the binding and clears all state without stopping the service, so the service may keep
	 * playing. The binder liveness check is there because onServiceDisconnected clears mBindRet
	 * while a live stub may still be bound. Afterwards sInstance is null, so the next getInstance
	 * builds a new manager that must call init again.
	 */
	public static void unBind() {
		Logger.i("XmPlayerServiceManager", "unBind release");
		if (null != sInstance) {
			boolean needUnbind = (sInstance.mBindRet || (null != sInstance.mPlayerStub
					&& null != sInstance.mPlayerStub.asBinder() && sInstance.mPlayerStub
					.asBinder().isBinderAlive()));
			if (needUnbind) {
				sInstance.mAppCtx.unbindService(sInstance.mConn);
				sInstance.mBindRet = false;
			}
			sInstance.mNotification = null;

			sInstance.mPlayerStatusListeners.clear();
			sInstance.mConnectListenerSet.clear();
			sInstance.mConnectListener = null;
			sInstance.mCurModel = null;

			sInstance.mConnected = false;
			sInstance.mPlayerStub = null;
			sInstance = null;
		}
	}

	/**
	 * Unlike unBind, this stops playback and also stops the service, so a later getInstance
	 * followed by init starts a fresh service. Here the unbind depends only on mBindRet.
	 */
	public static void release() {
		Logger.i("XmPlayerServiceManager", "release");
		if (null != sInstance) {
			sInstance.pause();
			sInstance.stop();
			if (sInstance.mBindRet) {
				sInstance.mAppCtx.unbindService(sInstance.mConn);
				sInstance.mBindRet = false;
			}
			sInstance.mAppCtx.stopService(XmPlayerService
					.getIntent(sInstance.mAppCtx));
			sInstance.mNotification = null;

			sInstance.mPlayerStatusListeners.clear();
			sInstance.mConnectListenerSet.clear();
			sInstance.mConnectListener = null;
			sInstance.mCurModel = null;

			sInstance.mConnected = false;
			sInstance.mPlayerStub = null;
			sInstance = null;
		}
	}

	/**
	 * All four checks must pass. isBinderAlive turns false when the remote process dies, even
	 * before onServiceDisconnected has been delivered.
	 */
	private boolean isConnectedStatus() {
		if (mConnected && (null != mPlayerStub)
				&& (null != mPlayerStub.asBinder())
				&& mPlayerStub.asBinder().isBinderAlive()) {
			return true;
		}

		return false;
	}

	/**
	 * The rebind started through init completes asynchronously, so this returns false and the
	 * caller drops its command. The caller must retry once a connect listener fires.
	 */
	private boolean checkConnectionStatus() {
		if (!isConnectedStatus()) {
			Logger.i("XmPlayerServiceManager", "checkConnectionStatus disconnected");
			init(mNotificationId, mNotification);
			return false;
		}

		return true;
	}

	private MediaPlayerManager(Context ctx) {
		// The application context is used so the long-lived singleton holds no Activity.
		mAppCtx = ctx.getApplicationContext();
		// The handler is built on the main looper whatever thread calls getInstance.
		mUiHandler = new UIHandler(Looper.getMainLooper());

		XMediaPlayerConstants.resetCacheDir(mAppCtx);
	}

	/**
	 * ctx must be non-null on the first call, because the constructor calls getApplicationContext
	 * on it. In debug builds, a call from a non-main process of the main app throws.
	 */
	public static MediaPlayerManager getInstance(Context ctx) {
		if (ConstantsOpenSdk.isDebug) {
			Context uiCtx = ctx;
			if ((null == uiCtx) && (null != sInstance)) {// 传入的Context为空时使用已有实例里的Context
				uiCtx = sInstance.mAppCtx;
			}
			if ((null != uiCtx) && (!BaseUtil.isMainProcess(uiCtx))
					&& BaseUtil.isMainApp()) {
				Thread.dumpStack();
				throw new RuntimeException(
						"only main process can use this method");
			}
		}
		// Double-checked locking: the unsynchronized test avoids taking the lock once the instance
		// exists.
		if (sInstance == null) {
			synchronized (sLock) {
				if (sInstance == null) {
					sInstance = new MediaPlayerManager(ctx);
				}
			}
		}

		return sInstance;
	}

	public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
		// Nulls and duplicates are ignored, so a listener added twice is still called once per
		// event.
		if (null != listener && !mPlayerStatusListeners.contains(listener)) {
			mPlayerStatusListeners.add(listener);
		}

	}

	public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
		if (null != listener && null != mPlayerStatusListeners) {
			mPlayerStatusListeners.remove(listener);
		}
	}

	public boolean containPlayerStatusListener(IXmPlayerStatusListener listener) {
		return mPlayerStatusListeners.contains(listener);
	}

	/**
	 * Being a set, adding the same listener twice has no extra effect; null is stored but skipped
	 * when listeners are notified.
	 */
	public void addOnConnectedListerner(IConnectListener listener) {
		mConnectListenerSet.add(listener);

	}

	public void removeOnConnectedListerner(IConnectListener listener) {
		mConnectListenerSet.remove(listener);

	}

	public PlayableModel getCurrSound() {
		return getCurrSound(true);
	}

	/**
	 * @param prefer
	 *            优先返回上次拿到的model还是播放器内部返回的model
	 */
	public PlayableModel getCurrSound(boolean prefer) {
		if (!isConnectedStatus()) {
			return null;
		}

		if (null != mCurModel && prefer) {
			return (Track) mCurModel;
		} else {
			try {
				return mPlayerStub.getTrack(mPlayerStub.getCurrIndex());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Same lookup as getCurrSound(boolean), but typed as Track.
	 */
	public Track getCurrSoundIgnoreKind(boolean prefer) {
		Track curModel = null;

		if (!isConnectedStatus()) {
			return null;
		}

		if ((null != mCurModel) && prefer) {
			curModel = (Track) mCurModel;
		} else {
			try {
				curModel = mPlayerStub.getTrack(mPlayerStub.getCurrIndex());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return curModel;
	}

	/**
	 * -1 means either not connected or the remote call failed.
	 */
	public int getCurrentIndex() {

		if (!isConnectedStatus()) {
			return -1;
		}

		try {

			return mPlayerStub.getCurrIndex();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;

		}
	}

	/**
	 * Counts num seconds down, with the first tick one second after the call and one tick per
	 * second after that. At zero it pauses and cancels itself. For example, num 3 gives ticks 2,
	 * 1, 0, and at 0 it pauses and the listener receives 0. With num zero or less, mTime goes
	 * below zero and never equals zero, so it never pauses. The listener is called on the Timer
	 * thread.
	 */
	public void startTimer(int num) {
		mTime = num;
		// Any earlier countdown is cancelled first, so only one Timer ticks at a time.
		stopTimer();
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				mTime = mTime - 1;
				if (mTime == 0) {
					pause();
					stopTimer();
				}
				if (mTimeStatusListener == null) {
				} else {
					mTimeStatusListener.onTimeChange(mTime);
				}
			}
		}, 1000, 1000);
	}

	public void stopTimer() {
		if (mTimer != null) {
			// Cancelling does not interrupt a tick that is already running.
			mTimer.cancel();
			mTimer = null;
		}
	}

	public int getDuration() {
		if (!isConnectedStatus()) {
			return 0;
		}
		try {
			return mPlayerStub.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public int getPlayCurrPositon() {
		if (!isConnectedStatus()) {
			return 0;
		}
		try {
			return mPlayerStub.getPlayCurrPosition();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public String getCurPlayUrl() {
		String url = null;

		if (!isConnectedStatus()) {
			return null;
		}
		try {
			url = mPlayerStub.getCurPlayUrl();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return url;
	}

	public void seekTo(int musicposition) {

		if (!checkConnectionStatus()) {
			return;
		}

		try {
			mPlayerStub.seekTo(musicposition);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * progress is a fraction of the duration. For example, a duration of 200000 and progress 0.25
	 * seek to 50000. When disconnected the duration is 0, so this seeks to 0, and seekTo then
	 * rebinds and drops the seek.
	 */
	public void seekToByPercent(float progress) {
		seekTo((int) (getDuration() * progress));
	}

	public boolean isPlaying() {
		boolean isPlaying = false;

		// do/while(false) is used as a block that break can leave early.
		do {
			if (!isConnectedStatus()) {
				break;
			}

			try {
				isPlaying = mPlayerStub.isPlaying();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} while (false);

		return isPlaying;
	}

	public boolean playCurrent() {
		if (!isConnectedStatus()) {
			return false;
		}

		try {
			return mPlayerStub.playCurrent();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public boolean isLoading() {
		boolean loading = false;
		do {
			// Unlike isBuffering, this query uses checkConnectionStatus, so calling it while
			// disconnected starts a rebind.
			if (!checkConnectionStatus()) {
				break;
			}

			try {
				loading = mPlayerStub.isLoading();
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		} while (false);

		return loading;
	}

	public boolean isBuffering() {
		boolean loading = false;

		do {
			if (!isConnectedStatus()) {
				break;
			}

			try {
				loading = mPlayerStub.isBuffering();
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		} while (false);

		return loading;
	}

	/**
	 * The service is started before it is bound, so it outlives this binding after unbind.
	 * mBindRet holds bindService's result, and the stub only arrives later in mConn.
	 */
	public void init() {
		try {
			mAppCtx.startService(XmPlayerService.getIntent(mAppCtx));
			mBindRet = mAppCtx.bindService(
					XmPlayerService.getIntent(mAppCtx), mConn,
					Context.BIND_AUTO_CREATE);

			Logger.i("XmPlayerServiceManager", "Bind ret " + mBindRet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In the main app the notification is neither stored nor sent. Otherwise it is stored for
	 * later rebinds, and it is pushed to the service only if the connection is already up when
	 * this runs. Right after a first bind it usually is not, and then setNotification is skipped.
	 */
	public void init(int notificationID, Notification notification) {
		if (BaseUtil.isMainApp()) {
			init();
		} else {
			mNotificationId = notificationID;
			mNotification = notification;

			init();

			if (!mConnected || (null == mPlayerStub)
					|| (null == mPlayerStub.asBinder())
					|| !mPlayerStub.asBinder().isBinderAlive()) {

			} else {
				try {
					mPlayerStub.setNotification(mNotificationId, mNotification);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void playList(List<Track> list, int i) {
		if (!checkConnectionStatus()) {
			return;
		}

		do {
			// A null or empty list is logged and ignored, so the current queue in the service
			// stays unchanged.
			if (null == list || list.size() == 0) {
				Logger.i("XmPlayerServiceManager", "Empty TrackList");
				break;
			}
			setPlayList(null, list, i, true);
		} while (false);

	}

	public void addTracksToPlayList(List<Track> list) {
		if (!checkConnectionStatus()) {
			return;
		}

		try {
			mPlayerStub.addPlayList(list);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void resetPlayer() {
		if (!checkConnectionStatus()) {
			return;
		}

		try {
			mPlayerStub.resetPlayer();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the service's queue and then either starts playing index i or only selects it. The
	 * list is sent in chunks of 30 per remote call. For example, with 75 tracks, page 0 sets
	 * tracks 0–30, page 1 adds 30–60, and the remainder of 15 adds 60–75. With exactly 30 tracks
	 * there is one setPlayList call and no remainder.
	 */
	private void setPlayList(Map<String, String> metadata, List<Track> list,
			int i, boolean play) {
		if (!checkConnectionStatus()) {
			return;
		}
		if (null == list) {
			return;
		}
		do {
			try {
				// 列表分批传给播放服务，每批30条
				int size = list.size();
				if (size < 30) {
					mPlayerStub.setPlayList(metadata, list);
				} else {
					for (int page = 0; page < size / 30; page++) {
						if (page == 0) {
							mPlayerStub.setPlayList(metadata, list.subList(
									page * 30, (page + 1) * 30));
						} else {
							mPlayerStub.addPlayList(list.subList(
									page * 30, (page + 1) * 30));
						}
					}

					int remainSize = size % 30;
					if (remainSize != 0) {
						int page = size / 30;
						mPlayerStub.addPlayList(list.subList(page * 30,
								page * 30 + remainSize));
					}
				}

				if (play) {
					mPlayerStub.play(i);
				} else {
					mPlayerStub.setPlayIndex(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} while (false);
	}

	public void playNext() {
		if (!checkConnectionStatus()) {
			return;
		}
		try {
			mPlayerStub.playNext();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void playPre() {
		if (!checkConnectionStatus()) {
			return;
		}
		try {
			mPlayerStub.playPre();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCommonBusinessHandle(
			IXmCommonBusinessHandle iXmCommonBusinessHandle) {
		this.mIXmCommonBusinessHandle = iXmCommonBusinessHandle;
	}

	public void stop() {
		if (!checkConnectionStatus()) {
			return;
		}
		try {
			mPlayerStub.stopPlay();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pause() {
		if (!checkConnectionStatus()) {
			return;
		}
		try {
			mPlayerStub.pausePlay();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void play() {
		if (!checkConnectionStatus()) {
			return;
		}

		try {
			mPlayerStub.startPlay();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isOnlineSource() {
		if (!isConnectedStatus()) {
			return false;
		}
		try {
			return mPlayerStub.isOnlineSource();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Each handler below runs on the main thread and walks a snapshot of the copy-on-write list.
	 */
	private void handlePlayStart() {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onPlayStart();

		}

	}

	private void handlePlayPause() {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onPlayPause();
		}

	}

	private void handlePlayStop() {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onPlayStop();
		}
	}

	private void handlePlayProgressChange(int curr, int duration) {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onPlayProgress(curr, duration);
		}
	}

	private void handleBufferChange(int percent) {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onBufferProgress(percent);
		}
	}

	private void handleBufferStatusChange(boolean buffering) {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			if (buffering) {
				next.onBufferingStart();
			} else {
				next.onBufferingStop();
			}
		}
	}

	private void handleSoundChange(PlayableModel oldModel,
			PlayableModel curModel) {
		// The cache is updated before listeners run, so a listener calling getCurrSound() sees the
		// new track.
		mCurModel = curModel;

		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onSoundSwitch(oldModel, curModel);
		}
	}

	private void handleSoundPrepared() {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onSoundPrepared();
		}
	}

	private void handlePlayComplete() {

		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onSoundPlayComplete();
		}
	}

	private void handlePlayError(XmPlayerException exception) {
		Iterator<IXmPlayerStatusListener> iterator = mPlayerStatusListeners
				.iterator();
		IXmPlayerStatusListener next = null;
		while (iterator.hasNext()) {
			next = iterator.next();
			next.onError(exception);
		}
	}

	private void handleCloseApp() {
		if (mIXmCommonBusinessHandle != null) {
			mIXmCommonBusinessHandle.closeApp();
		}
	}

	private void handleCallbackTrackInfo(TrackBaseInfo trackBaseInfo) {
		if (mIXmCommonBusinessHandle != null) {
			mIXmCommonBusinessHandle.callbackTrackInfo(trackBaseInfo);
		}
	}

	private void handleOldChargeTrackNeedRedownload(Track track) {

	}

	public void setSoundTouchAllParams(float tempo, float pitch, float rate) {
		if (!checkConnectionStatus()) {
			return;
		}
		try {
			Logger.log("setSoundTouchAllParams1" + " tempo:"
					+ tempo + " pitch:" + pitch + " rate:"
					+ rate);

			mPlayerStub.setSoundTouchAllParams(tempo, pitch, rate);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only tempo varies; pitch and rate are always passed as 0 and 1.
	 */
	public void setTempo(float tempo) {
		setSoundTouchAllParams(tempo, 0, 1);
	}

	/**
	 * Sends the statically stored config and does nothing when no stub is held.
	 */
	private void setPlayerProxy() {
		if (null != mPlayerStub) {
			try {
				mPlayerStub.setProxyNew(sHttpConfig);
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		}
	}

	public void clearPlayCache() {
		if (!isConnectedStatus()) {
			return;
		}
		try {
			mPlayerStub.clearPlayCache();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setHttpConfig(Config httpConfig) {
		// The config is stored statically before the connection check, so it is kept even while
		// disconnected; it is sent only when this call finds the service connected.
		sHttpConfig = httpConfig;
		if (!isConnectedStatus()) {
			return;
		}
		try {
			setPlayerProxy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getPlayerStatus() {
		// 7 is the value returned when not connected or when the remote call throws.
		int status = 7;

		if (!isConnectedStatus()) {
			return status;
		}
		try {
			status = mPlayerStub.getPlayerStatus();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	public int getHistoryPos(long trackID) {
		String result = null;
		int pos = -1;
		if (!isConnectedStatus()) {
			return pos;
		}
		try {
			// The id goes over as a string, and the reply is a string. An empty reply gives -1,
			// and text such as "12345" parses to 12345. Unparsable text throws
			// NumberFormatException, which is caught, and the result is -1.
			result = mPlayerStub.getHistoryPos(trackID + "");
			if (TextUtils.isEmpty(result)) {
				return -1;
			} else {
				Logger.log("XmPlayerManager HistoryPos result:" + result);
				pos = Integer.parseInt(result);
				return pos;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pos;
	}

	public void setHistoryPos(long trackID, int pos) {
		if (!isConnectedStatus()) {
			return;
		}
		try {
			mPlayerStub.setHistoryPosById(trackID, pos);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setTimeStatusListener(IKjTimeStatusListener timeStatusListener) {
		this.mTimeStatusListener = timeStatusListener;
	}

	/**
	 * False when disconnected, but true when the remote call throws; hasNextSound follows the same
	 * pattern.
	 */
	public boolean hasPreSound() {
		if (!isConnectedStatus()) {
			return false;
		}
		try {
			return mPlayerStub.hasPreSound();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public boolean hasNextSound() {
		if (!isConnectedStatus()) {
			return false;
		}
		try {
			return mPlayerStub.hasNextSound();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Called on the main thread from onServiceConnected, after the player listeners have been
	 * registered.
	 */
	public interface IConnectListener {
		void onConnected();
	}
}
