/*
 * Runs a remote-control screen whose buttons give only local feedback. Each press may vibrate for
 * 50 ms and play a beep, then update a status text and the mute button; no code here sends a
 * signal anywhere. Three values hold the screen's state and are read and reset by all the
 * handlers: onOffState (2 at start, 1 off, 0 on), muteState, and the mute button's selected flag.
 * onCreate must run first, because it creates the beep player, the vibrator and the rating dialog
 * before it attaches the handlers. The sound and vibration switches come from the default
 * preferences on every press, and a private store remembers whether the rating dialog was
 * accepted.
 */
package remote.tv.mehdi.com.tvremoterajgames;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends ActionBarActivity  {

	private int currentImage = 1; 
	  /**
	   * 1 while mute is on, 0 otherwise. The mute button sets and clears it, and the volume -
	   * button clears it.
	   */
	  private int muteState = 0;
	  // 2 = initial, 1 = switched off, 0 = switched on
	  private int onOffState = 2;
	  /**
	   * Built once in onCreate from a raw resource. Every handler turns looping off before start
	   * so a press gives one beep, and onDestroy releases it.
	   */
	  private MediaPlayer mediaPlayer;
	  ImageView imageView1;
	  ImageView imageView2;
	  ImageView imageView3;
	  ImageView imageView4;
	  ImageView imageView5;
	  ImageView imageView6;
	  ImageView imageView7;
	  ImageView imageView8;
	  ImageView imageView9;
	  ImageButton imageButton1;
	  ImageButton imageButton2;
	  ImageButton imageButton3;
	  ImageButton imageButton4;
	  ImageButton imageButton5;
	  ImageButton imageButton6;
	  ImageView imageView10;
	  ImageView imageView11;
	  int drawableId;
	  /**
	   * Taken from the system service in onCreate. Every feedback call vibrates for 50 ms.
	   */
	  Vibrator vibrator;
	 /**
	  * Copies of the two preference switches. Each handler overwrites both before using them, so a
	  * change made on the settings screen applies to the very next press without a restart.
	  */
	 boolean soundActive;
	 boolean vibrationActive;
	 /**
	  * Built in onCreate whether or not it is shown, so onDestroy can dismiss it after any
	  * completed onCreate.
	  */
	 AlertDialog alert ;
	/**
	 * Created as the activity is constructed. onResume forwards to it, and the settings menu item
	 * shows an ad through it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	// 1 once the user accepted the rating dialog
	 int state=0;

	  /**
	   * Reads the rating flag from this activity's private preferences. This store is
	   * separate from the default preferences used for sound and vibration.
	   */
	  private void LoadPreferences(){
			// Activity.getPreferences uses a store named after this activity class, so only this
			// activity reads or writes the rating flag.
			SharedPreferences settings = getPreferences(MODE_PRIVATE);
			// A missing key yields 0, so on a first launch the rating dialog is shown.
			state = settings.getInt("MEM2", 0);
			
		}
		private void SavePreferences(String key , Integer value){
			// Writes into the same private store that LoadPreferences reads.
			SharedPreferences settings = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(key, value);
			// commit writes synchronously on the calling thread and returns whether it succeeded;
			// here the result is ignored.
			editor.commit();
		}

	/**
	 * Channel + button. Every press ends with onOffState 0. From 1 the first block switches on,
	 * then the loop beeps again and returns. From 0 only the loop runs, so the press beeps with no
	 * other change. From 2 the loop is skipped and the last block switches on and resets the mute
	 * button.
	 */
	public void addListenerOnButtonchmas() {
		// Fetched once when the listener is set up. The listener keeps this reference and rereads
		// the two switches on each press.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		  // Reassigns the field onCreate already set. A lookup by the same id in the same layout
		  // gives the same view.
		  imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		  
		  imageButton3.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View view) {
			   
		   soundActive = prefs.getBoolean("prefSendReport2", true);
		   vibrationActive = prefs.getBoolean("prefSendReport", true);
		   
		   // Off state: this switches on, clears the status text and shows the mute button
		   // unselected with the mutexml image. muteState is not touched, so a mute set earlier
		   // still makes the next Volume - press unmute.
		   if( onOffState == 1){
		     if(vibrationActive){
		      vibrator.vibrate(50);
		     }
		     
		     if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		     }
		     TextView TV = (TextView) findViewById(R.id.textView1);
		     TV.setText("");
		     onOffState = 0;
		     
		      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		     
		    } 
		  // Works as an if, because the body always returns. It runs for states 0 and 1, including
		  // a 1 just changed to 0 above, and then skips the rest of the handler.
		  while ( onOffState != 2){
	
		   if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		      
		    } 
		  return;
		   }
		   
		    // Reached only while onOffState is still 2, the value before any on/off press.
		    if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		    }

		    TextView TV = (TextView) findViewById(R.id.textView1);
		    TV.setText("");
		    onOffState = 0;
		     
		      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		  
		  }

		 });

		 }

		 /**
		  * Channel - button. It has the same state flow as channel +: every press ends with
		  * onOffState 0, and only a press from 1 or 2 resets the text and the mute button.
		  */
		 public void addListenerOnButtonchmenos() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		  imageButton4 = (ImageButton) findViewById(R.id.imageButton4);

		  imageButton4.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View view) {
		   
		 soundActive = prefs.getBoolean("prefSendReport2", true);
		   vibrationActive = prefs.getBoolean("prefSendReport", true);
		   
		    // Here the mute button is reset before the text, the reverse of channel +. Both
		    // updates finish before the handler returns, so the result is the same.
		    if( onOffState == 1){
		      if(vibrationActive){
		     
		      vibrator.vibrate(50);
		     }
		     
		     if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		     }
		     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		     
		     TextView TV = (TextView) findViewById(R.id.textView1);
		     TV.setText("");
		     onOffState = 0;
		     
		    } 
		  // Example: with onOffState 1 a press beeps twice, once in the block above and once here.
		  // That block has just set the state to 0, so this loop runs too.
		  while ( onOffState != 2){
		   
		   if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		      
		    } 
		  return;
		   }
		   
		    // Only the initial state 2 gets this far.
		    if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		    }
		    
		     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		     
		    TextView TV = (TextView) findViewById(R.id.textView1);
		    TV.setText("");
		    onOffState = 0;
		  
		  }

		 });

		 }


		 /**
		  * Volume - button. This touch listener runs for every touch event of a gesture, but acts
		  * only on the press (ACTION_DOWN), so a tap acts once. It never acts while the state is
		  * 1 or 2.
		  */
		 public void addListenerOnButtonvolmenos() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		    imageButton2 = (ImageButton) findViewById(R.id.imageButton2);

		  // The listener returns false on every path, so the view keeps handling the event itself:
		  // the press highlight and click processing still happen.
		  imageButton2.setOnTouchListener(new View.OnTouchListener() {
		   
		  @Override

		   public boolean onTouch(View view, MotionEvent event) {    
		    
		    soundActive = prefs.getBoolean("prefSendReport2", true);
		    vibrationActive = prefs.getBoolean("prefSendReport", true);
		   // When mute is on, a press only unmutes: it clears the text, resets the mute button and
		   // sets muteState to 0. The next press then takes the volume path below.
		   if(muteState == 1){
		    if( onOffState != 1 && onOffState != 2){
		     // Move and up events of the same touch return here before any feedback.
		     if(event.getAction() != MotionEvent.ACTION_DOWN) return false;
		      
		        if(vibrationActive){
		         vibrator.vibrate(50);
		        }
		       if(soundActive){
		          mediaPlayer.setLooping(false);
		          mediaPlayer.start();
		        } 
		      TextView TV = (TextView) findViewById(R.id.textView1);
			  // The text is set and cleared in one pass, so the screen ends blank after an unmute.
			  TV.setText("Volume -");
			  TV.setText("");
			  ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		      muteState = 0;
		    }
		   }
		   else if( onOffState != 1 && onOffState != 2){
		      if(event.getAction() != MotionEvent.ACTION_DOWN) return false;
		      
		      TextView TV = (TextView) findViewById(R.id.textView1);
			  // This stays on screen when sound is off, because only the sound branch below clears
			  // it.
			  TV.setText("Volume -");
			  
		      if(vibrationActive){
		       vibrator.vibrate(50);
		      }
		      if(soundActive){
		         mediaPlayer.setLooping(false);
		         mediaPlayer.start();
		         ((Integer) imageView1.getTag()).intValue();
		         TV.setText("");
		        } 
		   }
		    
		   // The touch is not consumed on any path.
		   return false;
		   }

		 });

		 }

		 /**
		  * Mute button. In states 1 and 2, a press turns mute on. In state 0, a press on a
		  * selected button deselects and unmutes, and a press on an unselected one turns mute on.
		  */
		 public void addListenerOnButtonmute() {

		  imageButton6 = (ImageButton) findViewById(R.id.imageButton6);

		  // Starts with the mutexml image. The other handlers restore the same image whenever they
		  // reset this button.
		  imageButton6.setImageDrawable(getResources().getDrawable(R.drawable.mutexml));  
		  final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		  imageButton6.setOnClickListener(new View.OnClickListener() {


		  @Override

		  public void onClick(View v) {
		   
		   soundActive = prefs.getBoolean("prefSendReport2", true);
		   vibrationActive = prefs.getBoolean("prefSendReport", true);
		   
		    // The selected flag, not muteState, decides between unmute and mute here. Unmute
		    // happens only in state 0, and only when the button is already selected.
		    if( onOffState != 1 && onOffState != 2 && v.isSelected()){
		    v.setSelected(false);
		    TextView TV = (TextView) findViewById(R.id.textView1);
			  TV.setText("");
		     muteState = 0;
		     
		        if(vibrationActive){
		         vibrator.vibrate(50);
		        }
		       if(soundActive){
		          mediaPlayer.setLooping(false);
		          mediaPlayer.start();
		        } 
		       return;
		     }
		     // Runs exactly once because of the break at its end. It is reached whenever the
		     // unmute block above did not run.
		     while (true)
		     {
		      // Mute is set even while onOffState is 1 or 2. A later channel, image or on/off
		      // press that resets the button clears only the selected flag, not muteState.
		      v.setSelected(true);
		      TextView TV = (TextView) findViewById(R.id.textView1);
			  TV.setText("Mute");
		      muteState = 1;
		      
		         if(vibrationActive){
		         vibrator.vibrate(50);
		        }
		       if(soundActive){
		          mediaPlayer.setLooping(false);
		          mediaPlayer.start();
		        }
		       break;
		      }
		     
		    }
		    });
		 }


		 /**
		  * On/off button. Example: the first press, from 2, switches on in the first block, and
		  * then the loop switches off at once. It ends at 1 with "OFF" and two rounds of feedback.
		  * After that, presses alternate from 1 to 0 and from 0 to 1.
		  */
		 public void addListenerOnButtononoff() {

		  imageButton5 = (ImageButton) findViewById(R.id.imageButton5);

		  // Initial image of the on/off button.
		  imageButton5.setImageDrawable(getResources().getDrawable(R.drawable.onoff));  
		  
		  final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		  imageButton5.setOnClickListener(new View.OnClickListener() {


		  @Override

		  public void onClick(View v) {
		   
		   soundActive = prefs.getBoolean("prefSendReport2", true);
		   vibrationActive = prefs.getBoolean("prefSendReport", true);
		   // Prints both switches to standard error on every press.
		   System.err. println ("Soundactive =" +soundActive); 
		   System.err. println ("vibrationactive =" +vibrationActive); 
		   
		    // Only the very first on/off press takes this branch, since nothing in this activity
		    // sets onOffState back to 2.
		    if( onOffState == 2){
		        if(vibrationActive){
		         vibrator.vibrate(50);
		        }
		       if(soundActive){
		          mediaPlayer.setLooping(false);
		          mediaPlayer.start();
		        }

				  System.err. println ("Offon =" +onOffState); 
				  
		     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		     
		     TextView TV = (TextView) findViewById(R.id.textView1);
		     TV.setText("");
		     onOffState = 0;
		    }   

		   // Entered only with 0 or 1, because 2 became 0 above. So the continue is not taken for
		   // those values, and the body runs at most once before it returns.
		   while (onOffState != 1)
		   { 
		      if (onOffState != 0) {
		       continue;
		      }
		      System.err. println ("Offon =" +onOffState); 
		      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  // Switching off shows the mute image on the mute button but leaves its selected flag
			  // and muteState as they were.
			  butt.setImageResource(R.drawable.mute);
		          
		          if(vibrationActive){
			    		vibrator.vibrate(50);
			    	    }
			    	   if(soundActive){
			                  mediaPlayer.setLooping(false);
			                  mediaPlayer.start();
			                }
		       TextView TV = (TextView) findViewById(R.id.textView1);
			   TV.setText("OFF");
		       onOffState = 1;
		      return;
		   } 
		  
		   // Reached only with state 1: this switches on, clears the text and resets the mute
		   // button.
		   if(vibrationActive){
		       vibrator.vibrate(50);
		      }
		    if(soundActive){
		         mediaPlayer.setLooping(false);
		         mediaPlayer.start();
		        }
		    
		    System.err. println ("Offon =" +onOffState); 
		     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		     TextView TV = (TextView) findViewById(R.id.textView1);
			   TV.setText("");
		     onOffState = 0;

		  }
		  

		 });

		 }

		 @Override
		 protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    // The layout must be set before each findViewById below, which looks views up in it.
		    setContentView(R.layout.fada);
		     
		  imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		  imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
		  imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
		  imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		  imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		  imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		  imageView1 = (ImageView) findViewById(R.id.imageView1);
		  imageView2 = (ImageView) findViewById(R.id.imageView2);
		  imageView3 = (ImageView) findViewById(R.id.imageView3);
		  imageView4 = (ImageView) findViewById(R.id.imageView4);
		  imageView5 = (ImageView) findViewById(R.id.imageView5);
		  imageView6 = (ImageView) findViewById(R.id.imageView6);
		  imageView7 = (ImageView) findViewById(R.id.imageView7);
		  imageView8 = (ImageView) findViewById(R.id.imageView8);
		  imageView9 = (ImageView) findViewById(R.id.imageView9);
		  imageView10 = (ImageView) findViewById(R.id.imageView10);
		  imageView11 = (ImageView) findViewById(R.id.imageView11);

		  // Read here only for the startup log lines; every handler reads the switches again when
		  // pressed.
		  final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		  
		     soundActive = prefs.getBoolean("prefSendReport2", true);
		        
		     System.err. println ("Soundactive =" +soundActive); 
		     
		     vibrationActive = prefs.getBoolean("prefSendReport", true);
		     
		     System.err. println ("vibrationactive =" +vibrationActive); 
		     
		   // Stores the view's own id as an Integer tag, which the Volume - handler casts back.
		   imageView1.setTag(R.id.imageView1);
		     
		    // Must exist before any listener runs, since any press may start it.
		    mediaPlayer = MediaPlayer.create(this, R.raw.beep);
		    
		    // Must exist before any listener runs, since any press may call vibrate on it.
		    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		    
		    // Starts the ad library with two ids from string resources, then shows its splash for
		    // this launch.
		    StartAppSDK.init(this, getString(R.string.startp_dev),getString(R.string.startp_app), true);
			StartAppAd.showSplash(this, savedInstanceState);
			
			      // Reset before loading; LoadPreferences then overwrites it with the stored
			      // value.
			      state =  0;

					LoadPreferences();
			 
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
				 // Not cancelable, so only Yes or No closes it, and a back press leaves it open.
				 builder.setMessage("Helpinstructions Me. Give us 5 Stars")
			       .setCancelable(false)
			       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   // Saving 1 keeps the dialog from showing on later launches. No saves
			        	   // nothing, so the dialog returns on the next creation.
			        	   state = 1;
							SavePreferences("MEM2", state);
			        	   
			        	   dialog.cancel();
			        	   
			        	   Intent marketintent = new Intent(Intent.ACTION_VIEW);
			        	   
			        	   // The market scheme with this app's package name opens its store page.
			        	   // If no installed app handles that scheme, startActivity throws
			        	   // ActivityNotFoundException.
			        	   startActivity(marketintent.setData(Uri.parse("market://details?id=" + getPackageName())));
			           }
			       })
			       .setNegativeButton("No", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			  alert = builder.create();

			   // Shown on each creation until Yes has stored 1, including after a rotation.
			   if (state != 1)
			   {
				   alert.show();
			   }
		    
		    // Handlers are attached only after the player, the vibrator and the imageView1 tag are
		    // ready.
		    addListenerOnButtonchmas();
			  
			  addListenerOnButtonchmenos();
			  addListenerOnButtonvolmenos();
			  addListenerOnButtonmute();
			 addListenerOnButtononoff();
			 
			 addListenerButton1();
			  addListenerButton2();
			  addListenerButton3();
			  addListenerButton4();
			  addListenerButton5();
			  addListenerButton6();
			  addListenerButton7();
			  addListenerButton8();
			  addListenerButton9();
			  addListenerButton10();
			  addListenerButton11();
		    
		    // After recreation the fragment manager restores the fragment itself, so adding it
		    // only on a fresh start avoids a second copy.
		    if (savedInstanceState == null) {
		      getSupportFragmentManager().beginTransaction()
		          .add(R.id.container, new PlaceholderFragment()).commit();
		    }
		 }
		    
		    /**
		     * Click handler for imageView1, with the same flow as channel +: any click ends with
		     * onOffState 0.
		     */
		    public void addListenerButton1() {
		    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		      imageView1 = (ImageView) findViewById(R.id.imageView1);
		         imageView1.setOnClickListener(new View.OnClickListener() {

		  @Override
		  public void onClick(View view) {
		   
		   soundActive = prefs.getBoolean("prefSendReport2", true);
		   vibrationActive = prefs.getBoolean("prefSendReport", true);
		   
		    // From off, this switches on and resets the mute button's look.
		    if( onOffState == 1){
		    	 if(vibrationActive){
				     vibrator.vibrate(50);
				    }
				  if(soundActive){
				      mediaPlayer.setLooping(false);
				      mediaPlayer.start();
				    }

		     TextView TV = (TextView) findViewById(R.id.textView1);
		     TV.setText("");
		     onOffState = 0;
		     
		     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		     
		    } 
		  // Beeps and returns for states 0 and 1; the initial state 2 falls through.
		  while ( onOffState != 2){
		   if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		      
		    } 
		  return;
		   }
		   
		    if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		    }
		   
		    TextView TV = (TextView) findViewById(R.id.textView1);
		    TV.setText("");
		    onOffState = 0;
		     
		     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		  
		  }

		 });

		 }
		 /**
		  * Handler for imageView2. Its click body matches the other image handlers and both
		  * channel buttons, so a change to the state rules has to be made in each of them.
		  */
		 public void addListenerButton2() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
		 imageView2 = (ImageView) findViewById(R.id.imageView2);

		   imageView2.setOnClickListener(new View.OnClickListener() {

		  @Override
		  public void onClick(View view) {
		   
		   soundActive = prefs.getBoolean("prefSendReport2", true);
		   vibrationActive = prefs.getBoolean("prefSendReport", true);
		   
		    // From off, the press first switches on, and then the loop below still gives a second
		    // beep.
		    if( onOffState == 1){
		     if(vibrationActive){
				     vibrator.vibrate(50);
				    }
				  if(soundActive){
				      mediaPlayer.setLooping(false);
				      mediaPlayer.start();
				    }

		     TextView TV = (TextView) findViewById(R.id.textView1);
		     TV.setText("");
		     onOffState = 0;
		     
		      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		     
		    } 
		  while ( onOffState != 2){
		   if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		      
		    } 
		  return;
		   }
		   
		    // Reached only from state 2.
		    if(vibrationActive){
		     vibrator.vibrate(50);
		    }
		  if(soundActive){
		      mediaPlayer.setLooping(false);
		      mediaPlayer.start();
		    }

		    TextView TV = (TextView) findViewById(R.id.textView1);
		    TV.setText("");
		    onOffState = 0;
		     
		     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
			  butt.setImageResource(R.drawable.mutexml);
			 
			  butt.setSelected(false);
		  
		  }

		 });
		 }
		 /**
		  * Handler for imageView3, with the same on-switching flow.
		  */
		 public void addListenerButton3() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView3 = (ImageView) findViewById(R.id.imageView3);

			   imageView3.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  // Example: in state 0 a click gives one vibrate and one beep and changes nothing
			  // else.
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }
			    
			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView4. Like the others, it never sets onOffState to 1 or 2.
		  */
		 public void addListenerButton4() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView4 = (ImageView) findViewById(R.id.imageView4);

			   imageView4.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  // Because the body returns, this loop never runs twice.
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView5, with the same flow as imageView1.
		  */
		 public void addListenerButton5() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView5 = (ImageView) findViewById(R.id.imageView5);

			   imageView5.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    // Clears any "OFF" text when switching on.
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView6, with the same flow.
		  */
		 public void addListenerButton6() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView6 = (ImageView) findViewById(R.id.imageView6);

			   imageView6.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  // State 2 skips this loop and falls through to the switch-on code below.
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView7, with the same flow.
		  */
		 public void addListenerButton7() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView7 = (ImageView) findViewById(R.id.imageView7);

			   imageView7.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    // The mute button is shown unselected here, but muteState keeps its value.
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView8, with the same flow.
		  */
		 public void addListenerButton8() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView8 = (ImageView) findViewById(R.id.imageView8);

			   imageView8.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  // States 0 and 1 end here after the feedback.
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView9, with the same flow.
		  */
		 public void addListenerButton9() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView9 = (ImageView) findViewById(R.id.imageView9);

			   imageView9.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			      ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    // Only the initial state 2 reaches this switch-on code.
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView10, with the same flow.
		  */
		 public void addListenerButton10() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView10 = (ImageView) findViewById(R.id.imageView10);

			   imageView10.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  // Works as an if, because the body always returns.
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 /**
		  * Handler for imageView11, the last of the image handlers, with the same flow.
		  */
		 public void addListenerButton11() {
			 final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		     
			 imageView11 = (ImageView) findViewById(R.id.imageView11);

			   imageView11.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {
			   
			   soundActive = prefs.getBoolean("prefSendReport2", true);
			   vibrationActive = prefs.getBoolean("prefSendReport", true);
			   
			    if( onOffState == 1){
			     if(vibrationActive){
					     vibrator.vibrate(50);
					    }
					  if(soundActive){
					      mediaPlayer.setLooping(false);
					      mediaPlayer.start();
					    }

			     TextView TV = (TextView) findViewById(R.id.textView1);
			     TV.setText("");
			     onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			     
			    } 
			  while ( onOffState != 2){
			   if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			      
			    } 
			  return;
			   }
			   
			    if(vibrationActive){
			     vibrator.vibrate(50);
			    }
			  if(soundActive){
			      mediaPlayer.setLooping(false);
			      mediaPlayer.start();
			    }

			    // Leaves the status text blank, the same as the other image handlers.
			    TextView TV = (TextView) findViewById(R.id.textView1);
			    TV.setText("");
			    onOffState = 0;
			     
			     ImageButton butt = (ImageButton) findViewById(R.id.imageButton6);
				  butt.setImageResource(R.drawable.mutexml);
				 
				  butt.setSelected(false);
			  
			  }

			 });
			 }
		 

		 @Override
		 public boolean onCreateOptionsMenu(Menu menu) {
		    // Inflate the menu; this adds items to the action bar if it is present.
		    getMenuInflater().inflate(R.menu.menu_main, menu);
		    // Returning true makes the inflated menu show.
		    return true;
		  }

		 @Override
		  public boolean onOptionsItemSelected(MenuItem item) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				
			  vibrationActive = prefs.getBoolean("prefSendReport", true);
			
		     if (item.getItemId() == R.id.settings) {
			         
			    	 // The ad is shown before the settings screen opens.
			    	 startAppAd.showAd(); // show the ad 
			    	 startAppAd.loadAd(); // load the next ad

		      // Opens the settings screen. When the user comes back, the next press rereads the
		      // switches from the default preferences.
		      Intent i = new Intent(this, settingalltvremote.class);
		      startActivity(i);

		      return true;
		    
		     } else if (item.getItemId() == R.id.help) {
		     // This will call the activity showing the help info.
		    
		     Intent i1 = new Intent(this, Helpinstructions.class);
		     startActivity(i1);
		   
		         return true;
		   }

		    // Any other item goes to the base class, which returns false for items it does not
		    // handle.
		    return super.onOptionsItemSelected(item);
		   
		  }

		   @Override
		 public void onResume() {
		    super.onResume();
		    // Forwards the resume to the ad object so it follows the activity's lifecycle.
		    startAppAd.onResume();
		 }

		 /**
		  * Closes the rating dialog and releases the beep's player, which a new creation makes again.
		  */
		 @Override
		 protected void onDestroy() {
		    // alert is assigned in onCreate, so it exists here once onCreate has finished.
		    // Dismissing it closes a dialog that is still showing as the activity ends.
		    alert.dismiss();
		    // After release the player can't be started again, which is why the next creation
		    // builds a new one.
		    mediaPlayer.release();
		    super.onDestroy();
		 }

		 /**
		  * Static, so the fragment manager can recreate it by itself without a reference to an
		  * activity instance.
		  */
		 public static class PlaceholderFragment extends Fragment {

		  /**
		   * The fragment manager calls this public no-argument constructor when it restores the
		   * fragment.
		   */
		  public PlaceholderFragment() {
		  }

		  @Override
		  public View onCreateView(LayoutInflater inflater, ViewGroup container,
		      Bundle savedInstanceState) {
		   // With false, the container only supplies layout parameters; the fragment manager
		   // attaches the view itself.
		   View rootView = inflater.inflate(R.layout.fragment_main, container,
		       false);
		   return rootView;
		  }
		  
		 }

		}
