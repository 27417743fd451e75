/*
 * Full-screen landscape activity that sets up the game view and the ad and score services in
 * onCreate, then forwards lifecycle events to it. onCreate must request the window feature and
 * flags before setContentView, and must find myCanvas before storing adView, chartBoost,
 * sensorManager and rotation on it, all of which happen before canvas.init(this) runs. onPause and
 * onStop unregister sensors and onResume registers them again, while music is released on pause
 * and recreated on resume. The keyboard flag on canvas is recomputed at creation and on every
 * configuration change.
 */
package com.garberen.engine;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartBoost;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.openfeint.api.Notification;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;

/**
 * Landscape full-screen activity that builds myCanvas, its ad view and the OpenFeint hooks, then
 * passes lifecycle events on to canvas and canvas.controller.
 */
public class Startup extends Activity {
	
	public myCanvas canvas;
	private NotificationDelegate notificationDelegate;
	
	/**
	 * Built from a field initializer, so it exists, holding this activity, before onCreate runs.
	 */
	public Handler handler = new StartupHandler(this);
	
	/**
	 * Sets canvas.keyboardOpen from the current configuration; canvas must already be assigned,
	 * which is why onCreate makes the first call only at its end.
	 */
	private void updateKeyboardState()
	{
		// On devices whose Build.DEVICE contains "R800", a shown navigation control also counts as
		// an open keyboard; elsewhere only the hard keyboard is checked.
		if( Build.DEVICE.contains("R800") )
		{
			if( this.getResources().getConfiguration().hardKeyboardHidden==Configuration.HARDKEYBOARDHIDDEN_NO ||
					this.getResources().getConfiguration().navigationHidden==Configuration.NAVIGATIONHIDDEN_NO )  canvas.keyboardOpen=true;
			else canvas.keyboardOpen=false;
		}
		else 
		{
			canvas.keyboardOpen=false;
			if( this.getResources().getConfiguration().hardKeyboardHidden==Configuration.HARDKEYBOARDHIDDEN_NO )  canvas.keyboardOpen=true;	
		}
	}
	
	  /**
	   * Reads this package's versionName from the PackageManager; if the package lookup fails, the
	   * result stays "??".
	   */
	  private String getVersionName()
	    {
			String result = "??"; 

			try {
				PackageManager manager = this.getPackageManager();
			    PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			    result = info.versionName;
			} catch (PackageManager.NameNotFoundException e) {}

			return result;
	    }
	@Override
	public void onConfigurationChanged (Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		this.updateKeyboardState();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // API level 9 and above may follow the sensor between both landscape directions; older
        // levels get fixed landscape.
        if( Build.VERSION.SDK_INT >= 9 )
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        
        // Must come before both findViewById calls, which look up views inside this layout.
        this.setContentView(R.layout.main);
        
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        canvas = (myCanvas)this.findViewById(R.id.graphics);
        
        // Create the adView
        canvas.adView = new AdView(this, AdSize.a, "YOUR_ADMOB_PUBLISHER_ID");

        // The banner goes into mainlayout, centred at the bottom at a fixed 320 by 50 size, and
        // starts GONE so it takes no space until shown; the ad request is still sent right away.
        RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.mainlayout);
        mainLayout.addView(canvas.adView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(320, 50);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,1);
        canvas.adView.setVisibility(View.GONE);
        canvas.adView.setLayoutParams(layoutParams);
        canvas.adView.a(new AdRequest());

        // ChartBoost gets the app ID, then the signature, then d(); CrossPromoTask and
        // PregameAdTask later call c(...) on this same instance.
        canvas.chartBoost = ChartBoost.a(this);
        
        canvas.chartBoost.a("YOUR_CHARTBOOST_APP_ID");
        
        canvas.chartBoost.b("YOUR_CHARTBOOST_APP_SIGNATURE");
        
        canvas.chartBoost.d();
        
        
        final OpenFeintSettings settings = new OpenFeintSettings("Garberen", "YOUR_OPENFEINT_PRODUCT_KEY",
        	"YOUR_OPENFEINT_PRODUCT_SECRET", "YOUR_OPENFEINT_APP_ID");
        
        // LoginDelegate receives this activity; the NotificationDelegate set next decides which
        // OpenFeint notifications may appear.
        OpenFeint.initialize(this, settings, new LoginDelegate(this));
        
        notificationDelegate = new NotificationDelegate();
        Notification.setDelegate(notificationDelegate);
     
        
        canvas.sensorManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
        
        // Display orientation is read once here and stored before init so init can use it;
        // onConfigurationChanged does not refresh it.
        Display display = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
        canvas.rotation=display.getOrientation(); 
        canvas.init(this);
        
        canvas.setKeepScreenOn(true);
        
        canvas.statusText="v"+getVersionName();

        this.updateKeyboardState();
    }
	
	@Override
	protected void onDestroy() 
	{
		// controller can still be null here, so every lifecycle call to it is guarded.
		if( canvas.controller!=null )  canvas.controller.exit();
		super.onDestroy();
	}

	@Override
	protected void onPause() 
	{
	    super.onPause();

	    // pauseGame is called only when canvas.mode is 43; other modes keep running state as is.
	    if (canvas.mode == 43) 
	    {
	      canvas.pauseGame();
	    }
	    
	    // releaseMusic is static on myCanvas; onResume calls createMusicPlayer to build the player
	    // again.
	    myCanvas.releaseMusic();

	    canvas.unregisterSensors();

	    if (canvas.controller != null) 
		{
	    	canvas.controller.onPause();
		}
	}
	  
	@Override
	protected void onResume() 
	{
	    super.onResume();
	    
	    canvas.registerSensors();
	    
	    canvas.createMusicPlayer();
	    
	    // Called again on each resume with the current activity; the returned instance is not
	    // stored here.
	    ChartBoost.a(this);

		if (canvas.controller != null) 
		{
			canvas.controller.onResume();
		}
	}
	
	 @Override
	  protected void onSaveInstanceState(Bundle outState) 
	  {
	    super.onSaveInstanceState(outState);

	    // Canvas writes its own state into the same Bundle after the framework's state.
	    canvas.saveState(outState);
	  }
    
    @Override
    protected void onStart() {
        super.onStart();       
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sensors are also unregistered on stop, so an activity stopped without resuming leaves
        // them off.
        canvas.unregisterSensors();
    }

}
