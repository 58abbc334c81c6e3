/*
 * Hosts the game screen. onCreate builds the layout, an ad container, a message handler, the GL
 * view and the Game, and keeps several of them in static fields so that the static resetGame can
 * rebuild the game later. The handler turns message codes sent by game code back into activity
 * calls: more games, share, ad show and hide, the rating prompt and the billing check. Lifecycle
 * callbacks save progress and pause play when leaving the main game, pause and resume the GL view,
 * and log session time. The back key maps each scene to the scene it returns to, and buyItem sends
 * a purchase only after a billing check has succeeded.
 */
package com.melverio.defenders_noadser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrorio.AdViewLayout;
import com.melverio.api.promptclient.more.MoreHelper;
import com.melverio.api.promptclient.prompt.PromptUtil;
import com.melverio.api.promptclient.util.ShareFileUtil;
import com.melverio.api.promptclient.util.ShareMsgType;
import com.melverio.api.promptclient.util.ShareUtil;
import com.melverio.api.tracker.EventTrackerGenerator;
import com.melverio.defenders_noadser.game.Help;
import com.melverio.defenders_noadser.game.MainGame;
import com.melverio.defenders_noadser.game.maingame.Panel;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.layout.GameLayout;
import com.melverio.game.opengl.GL2DView;
import com.mobilehkcn.billingtest.impl.BillingService;
import com.mobilehkcn.billingtest.impl.ResponseHandler;

import java.util.Locale;

public class GameActivity extends Activity{

    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog.
     */
    public static final int DLG_CANNOT_CONNECT_ID = 123;
    public static final int DLG_BILLING_NOT_SUPPORTED_ID = 124;
    
    /**
     * Receives billing responses once initPurchase registers it with ResponseHandler; it is built
     * with this activity and mHandler.
     */
    private DefenderPurchaseObserver mPurchaseObserver;
    private BillingService mBillingService;

	/**
	 * True when GlobalSession.init failed and the rest of onCreate's setup was skipped.
	 */
	private boolean _isExitForced  =false;
	/**
	 * Static so the static resetGame can hand the same handler to each new Game; the message codes
	 * are handled in the anonymous subclass built in onCreate.
	 */
	private static Handler _handler;
	static GLTextures _textures;
	static GL2DView _glView;
	private static Game _game;
    /**
     * Last activity that finished onCreate's setup; resetGame uses it as the new Game's context.
     */
    private static GameActivity _context;
	
	private SensorManager sensorMgr;
	private SensorEventListener gravityListener;
	/**
	 * Created when the activity object is built, unlike _handler, and given to the purchase
	 * observer.
	 */
	Handler mHandler = new Handler();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	//按键控制音量适当
    	this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	Param.IS_TOWARDS_LEFT = true;
    	
    	DataProvider.init(this);
    	// When GlobalSession.init fails, the rest of setup is skipped, so _glView, _game and the
    	// handler stay null. onPause and onResume check _glView for that case, and
    	// dispatchTouchEvent checks _game.
    	if (!GlobalSession.init(this)) {
    		_isExitForced  = true;
    	} else {
    		_isExitForced  = false;

    		EventTrackerGenerator.init(this);

    		// The content view must be set before toStart layers the ad container over it and
    		// before findViewById looks up game_view below.
    		setContentView(new GameLayout(this).gen());
    		toStart();

    		// Cleared again in onPause.
    		Param.isCreate = true;
    		// Codes come from Param, AdController and a resource id and share one switch, so their
    		// values must differ or the switch will not compile.
    		_handler = new Handler(){  	
    			@Override  
    				public void handleMessage(Message msg) {  
    					switch(msg.what) {  
    					case Param.MORE_BUTTON:  
    						MoreHelper.resetMoreHighlight(GameActivity.this);
    						Param.isMoreHighLight = false;
    						MoreHelper.showMoreGames(GameActivity.this, AdController.INSTANCE);
    						break;  
    					case Param.SHARE_BUTTON:  
    						ShareUtil.share(GameActivity.this, ShareFileUtil.getShareFileFromAsset(GameActivity.this, "180_120.jpg"));
    						break;
    					case AdController.HIDE:
    						AdController.hideAd();
    						break;
    					case AdController.SHOW:
    						// msg.arg1 is passed unchanged to AdController.showAd.
    						AdController.showAd(msg.arg1);
    						break;
    					case Param.SHOW_RATE:
    						PromptUtil.show(GameActivity.this, true, ShareMsgType.Empty,null,null,null);
    						break;
                        // Needs mBillingService, which initPurchase creates at the end of
                        // onCreate; the handler runs messages from the looper after onCreate
                        // returns, so the field is set by then.
                        case R.id.checkPurchaseSupportted:
                            checkPurchaseSupported();
                            break;
    					}  

    				}  
    		};  

    		initGravityJudge();

    		// _context, _textures, _glView and _game are set below; resetGame dereferences them,
    		// so it can only run after this setup.
    		_context = this;
    		Save.init(this);

    		Param.isMoreHighLight = MoreHelper.isMoreHighlighted(this);

    		// GameLayout must supply a GL2DView with id game_view, or this cast fails.
    		_glView = (GL2DView)findViewById(R.id.game_view);
    		_textures = new GLTextures();
    		// The Game gets the handler so it can send the codes handled above.
    		_game = new Game(this, _textures, _handler);
    		_glView.bindGame(_game, _textures);

    		AdController.initAd(this);

            initPurchase();
    	}
    }

    /**
     * Builds a fresh Game from the stored context, textures and handler and binds it to the
     * existing GL view, dropping the old one.
     */
    public static void resetGame() {
        _game = new Game(_context, _textures, _handler);
        _glView.rebindGame(_game, _textures);
    }
    
    /**
     * Registers an accelerometer listener whose callbacks ignore every reading; onDestroy
     * unregisters it.
     */
    private void initGravityJudge() {

        sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 注册listener，第三个参数是检测的精确度
        Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        sensorMgr.registerListener(gravityListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                // 精度改变时触发
            }
        }, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
    
    /**
     * Each touch goes to the view hierarchy first; only touches that no view consumed reach the
     * game, and the activity returns false in every case.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!super.dispatchTouchEvent(ev) && _game != null) {
        	_game.touch(ev);
        }
        return false;
    }
    
    public void onWindowFocusChanged(boolean hasFocus) {  
    	
    	// Restarts the current track when focus returns, unless no track is set or the game is
    	// paused; onPause stops all sounds and onDestroy clears CURRENT_MUSIC.
    	if (hasFocus && Param.CURRENT_MUSIC != null && !Game.isPaused()) {
    		Game.sound.playSound(Param.CURRENT_MUSIC);
    	}
        super.onWindowFocusChanged(hasFocus);  
    }  
    
    @Override
    protected void onStart() {
    	EventTrackerGenerator.get().logStart();

    	// Start time that onStop subtracts to get the session length.
    	Param.sessionStartTime = System.currentTimeMillis();
    	super.onStart();
    }

    @Override
    protected void onStop() {
    	// The cast binds before the division, so elapsed millis are cut to int and then divided:
    	// 90500 ms gives 90 seconds.
    	int playSeconds = (int)(System.currentTimeMillis()- Param.sessionStartTime)/1000;
    	EventTrackerGenerator.get().logEvent("GameTime", "sec", playSeconds);
    	EventTrackerGenerator.get().dispatch();
    	EventTrackerGenerator.get().logExit();
    	super.onStop();
    }

	@Override
    protected void onPause(){
		
		// scene 1 is the running game
		if(Game.CurrentScene == Game.MAIN_GAME) {
			// Progress is saved in the main game even when help is showing or the game is over;
			// only the pause ad and the pause panel depend on those checks.
			Save.pauseSaveData();
			if (!Help.isInHelp() && !MainGame._isGameOver) {
				AdController.showAd(AdController.PAUSE);
				
				Panel.pauseGame();
			}
		}

		// Stops sound in every scene; onWindowFocusChanged starts the music again.
		Game.sound.stopAll();
		Param.isCreate = false;
		if (_glView != null) {
			_glView.onPause();
		}
    	super.onPause();
    }
	
    @Override
	protected void onDestroy() {
		Param.CURRENT_MUSIC = null;
		// sensorMgr is only set when onCreate got past GlobalSession.init.
		if (sensorMgr != null) {
			sensorMgr.unregisterListener(gravityListener);
		}
		super.onDestroy();
	}

	
    @Override
    protected void onResume(){
    	if (_glView != null) {
    		_glView.onResume();
    	}
    	super.onResume();
    }

    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The search key is consumed and does nothing.
    	if (keyCode == KeyEvent.KEYCODE_SEARCH) {
    		return true;
    	} else if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Back is consumed and ignored while a transition runs, that is, while the current and
    		// target scenes differ.
    		if(Game.CurrentScene != Game.TargetScene){
    			return true;
    		}
    		// scene 0 is the cover, which falls through to the default handling
    		switch(Game.CurrentScene) {
    		case Game.MAIN_GAME:
    			// On the game-over screen back retries; otherwise it pauses unless help is
    			// showing, and back is consumed in both cases.
    			if (MainGame._isGameOver) {
    				Game.retryAct();
    			} else {
    				if (!Help.isInHelp()) {
    					Panel.pauseGame();
    				}
    			}
    			return true;
    		case Game.RESEARCH:
    		case Game.ACHIEVE:
    		case Game.FILE:
    			// Research, achievements and file screens go back to the cover, while stats goes
    			// back to research.
    			Game.tranScene(Game.COVER, 1);
    			return true;
    		case Game.STATS:
    			Game.tranScene(Game.RESEARCH, 1);
    			return true;
    		case Game.SHOP:
    			// The shop goes back to the scene that opened it, as recorded in
    			// Param.shopEnterScene.
    			Game.tranScene(Param.shopEnterScene, 1);
    			return true;
    		}
    	}
    	return super.onKeyDown(keyCode, event);
    }

    public void buyItem(String prodId) {
        try {
            // When support is false, requestPurchase is not called because of the short-circuit.
            // The selected save file is sent as text, so file 2 becomes "2". A refused request
            // shows the dialog, and any exception ends the call with no dialog.
            if (!_supportPurchase || !mBillingService.requestPurchase(prodId, Param.selectFile + "")) {
                showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Creates the observer and billing service and registers the observer for responses;
     * checkPurchaseSupported and buyItem depend on mBillingService set here.
     */
    protected void initPurchase() {
        mPurchaseObserver = new DefenderPurchaseObserver(this, mHandler);
        mBillingService = new BillingService();
        mBillingService.setContext(this);
        ResponseHandler.register(mPurchaseObserver);
    }
    
    /**
     * Stays false until a billing check reports support through setSupportPurchaseFlag.
     */
    private boolean _supportPurchase = false;
    public void checkPurchaseSupported() {
        setSupportPurchaseFlag(mBillingService.checkBillingSupported());
    }
    
    /**
     * Records a check result and shows the not-supported dialog right away when it is false.
     */
    public synchronized void setSupportPurchaseFlag(boolean supported) {
    	_supportPurchase = supported;
    	if (!_supportPurchase) {
    		showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
    	}
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Both known ids build the same dialog with different title and message; other ids go to
        // the default handling.
        switch (id) {
            case DLG_CANNOT_CONNECT_ID:
                dialog = createDialog(R.string.cannot_connect_title,
                        R.string.cannot_connect_message);
                break;
            case DLG_BILLING_NOT_SUPPORTED_ID:
                dialog = createDialog(R.string.billing_not_supported_title,
                        R.string.billing_not_supported_message);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    private Dialog createDialog(int titleId, int messageId) {
        // %lang% and %region% in the help url resource are filled from the device locale before
        // parsing.
        String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
        final Uri helpUri = Uri.parse(helpUrl);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must press OK, which only closes it, or
        // Learn more, which opens the help link with ACTION_VIEW.
        builder.setTitle(titleId)
        .setIcon(android.R.drawable.stat_sys_warning)
        .setMessage(messageId)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
                startActivity(intent);
            }
        });
        return builder.create();
    }

    /**
     * Replaces the language and/or country of the device into the given string.
     * The pattern "%lang%" will be replaced by the device's language code and
     * the pattern "%region%" will be replaced with the device's country code.
     *
     * @param str the string to replace the language/country within
     * @return the string with the replacement done.
     */
    private String replaceLanguageAndRegion(String str) {
        // Substitute language and or region if present in string
        if (str.contains("%lang%") || str.contains("%region%")) {
            // For a French locale in Canada, getLanguage gives fr and getCountry gives CA, which
            // is lowered to ca.
            Locale locale = Locale.getDefault();
            str = str.replace("%lang%", locale.getLanguage().toLowerCase());
            str = str.replace("%region%", locale.getCountry().toLowerCase());
        }
        return str;
    }


    /**
     * Wraps an ad view in a wrap-content container and adds it as an extra layer over the content
     * view; it must run after setContentView.
     */
    public void toStart() {
		LinearLayout adContainer= new LinearLayout(this);  

		AdViewLayout adView = new AdViewLayout(this, "YOUR_ADVIEW_APP_KEY");
		LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  
				ViewGroup.LayoutParams.WRAP_CONTENT);
		adContainer.addView(adView , layout_params);
		adContainer.invalidate();  
		addContentView(adContainer, layout_params);  
		
	}
}
