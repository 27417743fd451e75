package com.garberen.engine;

import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Score;
import com.galsaria.audio.MusicPlayer;
import com.galsaria.game.ArcadeCanvas;

import java.util.List;

public class myCanvas extends ArcadeCanvas implements SensorEventListener, SurfaceHolder.Callback{
	
	static Bitmap backBuffer;
	static int drawX,drawY;
	static int currentLevel;
	static myTileMap ground = new myTileMap();
	public static double elapsedSeconds;
	public static MusicPlayer audioPlayer;
	static GameFlags[] enemies = new GameFlags[128];
	AdView adView;
	int selectedButton;
	static int bannerY, bannerTarget, activeEnemies;
	List fieldList;
	public SensorManager sensorManager;
	public int rotation;
	Bitmap bufferBitmap;
	public String message;
	Long startTime,endTime;
	boolean running=false;
	SaveData saveData;
	
	final Handler handler = new Handler();

      final Runnable startTask = new RateAppTask(this);
      
      final Runnable hideButtonsTask = new ShowViewTask(this);
      
      final Runnable finishLevelTask = new PregameAdTask(this);
      
      final Runnable pauseTask = new CrossPromoTask(this);
    
    
    public final void resetInput(){
    	
		mode=52;
		selectedButton=-1;
		
		endTime=System.currentTimeMillis();
		
		// Adds whole elapsed seconds, truncated: 125400 ms adds 125. startTime must be set
		// beforehand.
		saveData.playTime+=(int)((endTime-startTime)/1000);
		
		bannerTarget=40;
		bannerY=-160;
		
		resumeMusic();
		
		handler.post(hideButtonsTask);
    }
    
    
    
    public final void initTextRenderer()
    {
    	audioPlayer= new MusicPlayer(getContext());
        
    }
    
    

    
    
    public final void loadFriendScores2(){
		if ((fieldList!=null)&&(OpenFeint.isUserLoggedIn())){
			for(int u=0;u<fieldList.size();u++){
				if ((((Score)fieldList.get(u)).hasBlob())&&(((Score)fieldList.get(u)).i!=null)&&(((Score)fieldList.get(u)).i[1]==currentLevel)){
					    drawX=((Score)fieldList.get(u)).i[2];
			            drawY=((Score)fieldList.get(u)).i[3];
			            
			            if ((drawX>=0)&&(drawY>=0)&&(drawX<30)&&(drawY<20)){
				            // Only empty tiles are marked, so a second score at the same tile is
				            // skipped.
				            if (ground.getTile(drawX, drawY)==0){
				            	
				            	ground.setTile(drawX, drawY, 800);
				            	

				            	    // The current user's own score marks the tile but gets no
				            	    // enemy entry.
				            	    if (!((Score)fieldList.get(u)).a.userID().equals(OpenFeint.getCurrentUser().userID())){
					            		int enemyscore=(int)((Score)fieldList.get(u)).b;
					            		
					            		int it=((Score)fieldList.get(u)).i[2];
					            		int it2=((Score)fieldList.get(u)).i[3];
					            		int it3=((Score)fieldList.get(u)).i[4];
					            		int it4=currentLevel;
					            		String loname=((Score)fieldList.get(u)).a.a;
					            		int x;
					            		// find the first free slot, or the first one past the active ones
					            		for (x=0;x<activeEnemies && x<enemies.length && !enemies[x].soundEnabled;x++){
					            		}
					            		// All 128 slots taken means the score is dropped.
					            		if (x<enemies.length)
					            		{
					            			enemies[x].soundEnabled=false;
					            			enemies[x].log.delete(0, enemies[x].log.length());
					            			enemies[x].log.append(loname);
					            			// Tile coordinates are turned into pixels by
					            			// multiplying by 16, e.g. tile 3 becomes 48.
					            			enemies[x].width=it<<4;
					            			enemies[x].height=it2<<4;
					            			enemies[x].x=it3;
					            			enemies[x].y=it4;
					            			enemies[x].mode=enemyscore;
					            			if (enemies[x].mode<10) enemies[x].mode=10;
					            			enemies[x].paused=false;
					            			enemies[x].lastEvent=1;
					            			enemies[x].version=0;
					            			enemies[x].touchY=0;
					            			// Integer division groups levels by ten: levels 1 to
					            			// 10 add 0, levels 11 to 20 add 5, plus a random 0 to
					            			// 4.
					            			enemies[x].touchX=((enemies[x].y-1)/10*5)+2131099777+random.nextInt(5);
					            			enemies[x].ready=false;
					            			
					            			// split the score into decimal digits, right-aligned
					            			int digitValue=enemies[x].mode;
					            			int[] digits=enemies[x].pointers;
					            			for (int d=0;d<digits.length;d++){
					            				digits[d]=0;
					            			}
					            			int d=digits.length-1;
					            			while (d>=0){
					            				digits[d]=digitValue%10;
					            				digitValue/=10;
					            				// Stops once the value runs out, so leading
					            				// positions stay zero; a value longer than the array
					            				// keeps only its lowest digits, e.g. 345 in six
					            				// slots gives 0,0,0,3,4,5.
					            				if (digitValue==0){
					            					d=-1;
					            				}else{
					            					d--;
					            				}
					            			}
					            			
					            			// The count grows only when a slot past the active
					            			// ones is used; reusing a free slot leaves it
					            			// unchanged.
					            			if (x==activeEnemies) activeEnemies++;
					            		}
					            	}
				            }
				        }
				    }
		    }
		}
	}
	
	
    
    public final void registerSensors(){
        if (saveData.controlScheme==1){
        	sensorManager.registerListener(this,
        			sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
        			SensorManager.SENSOR_DELAY_GAME);
  
        	sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
        }
    }
    
    public final void unregisterSensors(){
        // Must see the same controlScheme as registerSensors, or the listener stays registered.
        if (saveData.controlScheme==1){
        	sensorManager.unregisterListener(this);
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
	      // Ignoring also
	}
    
    private float[] accelValues;
    
    @Override
    public void onSensorChanged(SensorEvent event) { 
		  if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			  if ((rotation!=90)&&(rotation!=180)){
				  // swap the x and y axes for the other orientations
				  accelValues[0]=event.values[1];
				  accelValues[1]=-event.values[0];
				  accelValues[2]=event.values[2];
	        }else{
	        	System.arraycopy(event.values,0, accelValues,0,accelValues.length);
	 		}
		  }	

		// Runs for magnetic field events too and repeats the latest accelerometer x. accelValues
		// must hold at least three entries before any event arrives.
		elapsedSeconds=accelValues[0];

		
	}
	
	
}
