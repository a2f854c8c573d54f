/*
 * Shows a splash screen with a row of pulsing dots under two text views, then after a random delay
 * either loads an interstitial ad or opens HomeActivity. onCreate builds the screen, sets up the
 * ad SDK and its callback, and adds a DotsView to the animation layout. onPostCreate picks the
 * delayed task from the "AdShow_Boolean" preference and hands it to the shared Timer, whose thread
 * posts the real work back to the UI thread. The nested Dot drawables carry paint and radius,
 * DotsView owns and lays out their animators, and DotColorUpdateListener feeds color values into
 * one dot's paint.
 */
package com.bratalin.vpn.piepre.tech;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.home.InterstitialAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Runs the splash's single delayed task on its own background thread; onDestroy cancels it.
	 */
	public Timer timer = new Timer();

    
    public LinearLayout animationLayout;
    public TextView titleText;
    public TextView subtitleText;
    public SharedPreferences prefs;
    /**
     * Reused intent whose target class is set only when the navigation task runs.
     */
    public Intent homeIntent = new Intent();
    
    public InterstitialAd adManager;
    public String adUnitId;
    public InterstitialAdCallback adListener;
	
	/**
	 * Builds a four-dot DotsView that pulses between grey and white at 55% opacity and appends it
	 * to the given view, which must be a LinearLayout or the cast throws. Each setter below hides
	 * the dots and restarts them with fresh animators, so the configuration is rebuilt several
	 * times before the view is attached.
	 */
	public void _DotAnimation(final View _view) {
		
		
	DotsView dots = new DotsView(this);
		
		dots.setLayoutParams(new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.WRAP_CONTENT,
		LinearLayout.LayoutParams.WRAP_CONTENT
	));
		dots.setDotRadius(5f);
	
		// white dots, animated from the grey color
		int greyColor = Color.parseColor("#707479");
		// If color animators already exist they are stopped first, and restart() then rebuilds the
		// animators with the new color pair.
		if (dots.dotColor != Color.WHITE || dots.targetColor != greyColor) {
			if (dots.colorAnimated) {
				dots.hideDots();
			}
			dots.dotColor = Color.WHITE;
			dots.targetColor = greyColor;
			// Set before restart() so that createAnimators adds a color animator after each radius
			// animator; it is true here because white and grey differ.
			dots.colorAnimated = Color.WHITE != greyColor;
			dots.restart();
		}
		dots.setNumberOfDots(4);
		// A multiplier of 1 makes maxRadius equal the radius (5 × 1 = 5), so each radius animator
		// runs 5 → 5 → 5 and only the grey-to-white color change is visible.
		dots.setDotScaleMultiplier(1f);
		// Dot i starts (i−1) × 175 ms late (500 × 0.35), so the fourth dot starts at 525 ms and
		// the cycle restarts when its animators end at about 1025 ms.
		dots.setGrowthSpeed(500);
		// slotSpacing becomes (int)(5 × 2) + 15 = 25 px between dot left edges.
		dots.setDotSpacing(15);
		dots.setAlpha(0.55f);
		LinearLayout linearLayout = (LinearLayout) _view;
		linearLayout.addView(dots);
	}
	

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		LinearLayout linear1_main = (LinearLayout) findViewById(R.id.linear1_main);
		LinearLayout linear4_sub = (LinearLayout) findViewById(R.id.linear4_sub);
		animationLayout = (LinearLayout) findViewById(R.id.linear_animation);
		ImageView imageview1_home = (ImageView) findViewById(R.id.imageview1_home);
		LinearLayout linear0_body = (LinearLayout) findViewById(R.id.linear_body);
		titleText = (TextView) findViewById(R.id.textview1);
		subtitleText = (TextView) findViewById(R.id.textview2);		
		// onPostCreate later reads "AdShow_Boolean" from these preferences, so they must be opened
		// here first.
		prefs = getSharedPreferences("Account", Activity.MODE_PRIVATE);
		
		
		// Created before onPostCreate, whose ad load passes it as the load callback.
		adListener = new InterstitialAdCallback(this);
		
		// Inicializar o SDK de anĂșncios
		MobileAds.initialize(this);
		
		// Defina o Unit ID do anĂșncio
		adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // Substitua pelo seu Unit ID
		
		

        // Clearing the translucent flag and letting the window draw bar backgrounds is what makes
        // setStatusBarColor take effect; the light-status-bar flag switches the icons to dark so
        // they show on white.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().setNavigationBarColor(0xFFFFFFFF);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // commit() writes synchronously before returning, and each edit is committed on its own.
        prefs.edit().putString("UID", "YOUR_UID").commit();
		prefs.edit().putString("OTP", "YOUR_OTP").commit();
		
		_DotAnimation(animationLayout);
		
		
		// The font files must exist under assets/fonts, or createFromAsset throws.
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_medium.ttf"), Typeface.NORMAL);
		subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf"), Typeface.NORMAL);
		
	
        
    }
	
	/**
	 * Copies each frame's ARGB value from a color animator into one dot's paint and redraws that
	 * dot; the value is an Integer because the animator is built with ValueAnimator.ofInt.
	 */
	public static final class DotColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

			public final Dot dot;

			public DotColorUpdateListener(Dot dot) {
				this.dot = dot;
			}

			@Override
			public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
				int color = (Integer) animation.getAnimatedValue();
				dot.paint.setColor(color);
				dot.invalidateSelf();
			}
		}
		
		
		/**
		 * A filled circle drawable whose radius the animators change, with a dirty rectangle fixed
		 * at the size of the largest circle so redraws cover the dot at full growth.
		 */
		public static final class Dot extends Drawable {

			public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			public final Rect dirtyRect;
			public float radius;
			public float maxRadius;


			public Dot(@ColorInt int color, float radius, float maxRadius) {
				this.dirtyRect = new Rect(0, 0, 0, 0);

				// config the paint
				paint.setColor(color);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeCap(Paint.Cap.ROUND);
				paint.setStrokeJoin(Paint.Join.ROUND);


				this.radius = radius;
				this.maxRadius = maxRadius;

				// Square of side (int)(2 × maxRadius) + 2, e.g. 8.75 gives 17 + 2 = 19.
				this.dirtyRect.bottom = this.dirtyRect.right = (int)(maxRadius * 2) + 2;
			}

			// The "radius" animator sets each frame's radius through this.
			public final void setRadius(float radius) {
				this.radius = radius;
				invalidateSelf();
			}



			@Override
			public final void draw(@NonNull Canvas canvas) {
				// Draw at the current position
				final Rect bounds = getBounds();
				// Drawn one pixel inside the radius, centred in the bounds that layoutDots
				// assigns.
				canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - 1, paint);
			}

			@Override
			public final void setAlpha(int alpha) {
				// A redraw is requested only when the alpha actually changes.
				if (alpha != paint.getAlpha()) {
					paint.setAlpha(alpha);
					invalidateSelf();
				}
			}

			@Override
			public final void setColorFilter(@Nullable ColorFilter colorFilter) {
				paint.setColorFilter(colorFilter);
				invalidateSelf();
			}

			@Override
			public final int getOpacity() {
				return PixelFormat.TRANSLUCENT;
			}

			@Override
			public final int getIntrinsicWidth() {
				// Matches the dirty rectangle's size, so the intrinsic size always fits the fully
				// grown dot.
				return (int) (maxRadius * 2f) + 2;
			}

			@Override
			public final int getIntrinsicHeight() {
				return (int) (maxRadius * 2f) + 2;
			}

			@Override
			public final void onBoundsChange(@NonNull Rect bounds) {
				super.onBoundsChange(bounds);
				// Only the dirty rectangle's position follows the bounds; its size stays the one
				// set at construction.
				dirtyRect.offsetTo(bounds.left, bounds.top);
			}

			@NonNull
			@Override
			public final Rect getDirtyBounds() {
				return dirtyRect;
			}
		}

		/**
		 * Draws a row of Dot drawables and drives their animators. Every setter follows the same
		 * order: hideDots cancels the current animators, the field and derived sizes change, and
		 * restart() rebuilds, lays out and shows the dots again. animators holds one radius
		 * animator per dot, or radius and color animators interleaved when colorAnimated is true,
		 * which layoutDots relies on when it indexes them.
		 */
		public static final class DotsView extends View {

			/**
			 * True from when restart() shows the dots until hideAction runs; restart() re-shows
			 * only while it is false.
			 */
			public boolean running = false;
			public boolean colorAnimated = false;
			public ArrayList<Dot> dots = new ArrayList<>();
			public final ArrayList<Animator> animators = new ArrayList<>();

			public float dotRadius = 8f;
			/**
			 * Derived as dotRadius × dotScaleMultiplier by updateMaxRadius, e.g. 8 × 1.75 = 14 by
			 * default.
			 */
			public float maxRadius;
			/**
			 * Derived as (int)(2 × dotRadius) + (int)dotSpacing, e.g. 16 + 12 = 28 by default.
			 */
			public int slotSpacing;

			public int dotCount = 3;
			public int dotColor = 0xFFFF0000;
			public int targetColor = 0xFFFF0000;
			public float dotScaleMultiplier = 1.75f;
			/**
			 * Duration in ms of one dot's pulse; the stagger between dots is 35% of it.
			 */
			public int dotGrowthSpeed = 300;
			public float dotSpacing = 12;


			/**
			 * maxRadius and slotSpacing must be derived before createAnimators sizes the dots, and
			 * layoutDots needs the animators to exist because it sets their values.
			 */
			public DotsView(@NonNull Context context) {
				super(context, null, 0);
				colorAnimated = false;

				updateMaxRadius();
				updateSlotSpacing();
				createAnimators();

				layoutDots();
			}

			// the animation starts here, call it at the end if you want to loop the animation
			public final void startAnimations() {
				// Set before starting so that the last dot's end listener, seeing animating,
				// starts the next cycle.
				animating = true;
				for (Animator animator : animators) {
					animator.start();
				}
			}

			/**
			 * -1 means not shown; hideDots uses it to measure how long the dots have been visible.
			 */
			public long lastShownTime = -1;
			public final Runnable showAction = new Runnable() {
				@Override
				public void run() {
					// Skipped while a hide is pending, so a queued show cannot undo hideDots.
					if (!hiding) {
						lastShownTime = System.currentTimeMillis();
						setVisibility(View.VISIBLE);
						startAnimations();
					}
				}
			};
			public boolean hiding = false;
			public final Runnable hideAction = new Runnable() {
				@Override
				public void run() {
					lastShownTime = -1;
					running = false;
					setVisibility(View.GONE);
					// Cleared before the animators are cancelled: cancel() fires onAnimationEnd,
					// and the end listeners must not restart the loop.
					animating = false;
					DotsView.this.removeCallbacks(hideAction);
					DotsView.this.removeCallbacks(showAction);
					for (Animator animator : animators) {
						animator.cancel();
					}
				}
			};

			public boolean animating = false;

			/**
			 * Places each dot in its slot and resets its radius animator to grow from dotRadius to
			 * dotRadius × multiplier and back. Bounds are maxRadius × 2 + 2 high, and the left
			 * edge starts at maxRadius − dotRadius and steps by slotSpacing; radius 5, multiplier
			 * 1 and spacing 15 give left edges 0, 25, 50 and 75.
			 */
			public final void layoutDots() {
				if (dotRadius <= 0) {
					// Half the view height divided by the multiplier; before layout getHeight() is
					// 0, so the radius stays 0.
					dotRadius = getHeight() / 2 / dotScaleMultiplier;
				}

				int centerX = (int) (maxRadius - dotRadius);
				int left = centerX;
				int right = (int) (centerX + dotRadius * 2) + 2;
				int bottom = (int) (maxRadius * 2) + 2;

				for (int i = 0; i < dots.size(); i++) {
					Dot dot = dots.get(i);
					dot.radius = dotRadius;
					dot.invalidateSelf();
					dot.setBounds(left, 0, right, bottom);
					// With color animation each dot has two animators, its radius one first.
					ValueAnimator animator = ((ValueAnimator)animators.get(colorAnimated ? i * 2 : i));
					// Replaces the values set in createAnimators, so a radius derived above also
					// reaches the animator.
					animator.setFloatValues(dotRadius, dotRadius * dotScaleMultiplier, dotRadius);

					left += slotSpacing;
					right += slotSpacing;
				}
			}

			/**
			 * Rebuilds dots and animators from scratch for the current count, colors, radius and
			 * speed. Dot i (counting from 1) starts (i−1) × (int)(dotGrowthSpeed × 0.35) ms late,
			 * e.g. 0, 105 and 210 ms for the default three dots at 300 ms. Only the last dot's
			 * animators get an end listener, which restarts all of them while animating is true.
			 */
			public final void createAnimators() {
				dots.clear();
				animators.clear();
				for (int i = 1; i <= dotCount; i++) {
					// create dot
					final Dot dot = new Dot(dotColor, dotRadius, maxRadius);
					// With the view as callback, invalidateSelf() on a dot redraws this view once
					// verifyDrawable accepts the dot.
					dot.setCallback(this);
					dots.add(dot);
					// create its animators
					final long delay = (i - 1) * (int) (dotGrowthSpeed * .35 * 1f);
					final ObjectAnimator anim = ObjectAnimator.ofFloat(dot, "radius", dotRadius, maxRadius, dotRadius);
					anim.setDuration(dotGrowthSpeed);
					anim.setInterpolator(new AccelerateDecelerateInterpolator());
					if (i == dotCount)
						anim.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								// check if we are still running
								if (animating)
									startAnimations();
							}
						});
					anim.setStartDelay(delay);
					animators.add(anim);

					if (colorAnimated) {
						// Runs from targetColor back to dotColor each cycle.
						final ValueAnimator animator = ValueAnimator.ofInt(targetColor, dotColor);
						animator.setDuration(dotGrowthSpeed);
						// ArgbEvaluator interpolates each channel separately, which plain int
						// interpolation of packed colors would not.
						animator.setEvaluator(new ArgbEvaluator());
						animator.addUpdateListener(new DotColorUpdateListener(dot));
						if (i == dotCount)
							animator.addListener(new AnimatorListenerAdapter() {
								@Override
								public void onAnimationEnd(Animator animation) {
									// check if we are still running
									if (animating)
										startAnimations();
								}
							});
						animator.setStartDelay(delay);
						animators.add(animator);
					}
				}
			}

			/**
			 * Rebuilds and lays out the dots, then shows them only if they are not already
			 * running; the hide flag is cleared and pending hides are dropped first so that
			 * showAction does not skip.
			 */
			public final void restart() {
				// re-create the animators
				createAnimators();

				// reset the view
				layoutDots();

				// start the animation
				if (!running) {
					running = true;
					lastShownTime = -1;
					hiding = false;
					removeCallbacks(hideAction);
					showAction.run();
				}
			}

			public final void hideDots() {
				// Stays true until restart() clears it, which blocks any showAction that runs in
				// between.
				hiding = true;
				removeCallbacks(showAction);
				final long minShowTime = 0;
				final long delay = (System.currentTimeMillis() - lastShownTime);
				// if the dots are shown for a minimum this time,
				// then schedule the hiding to be done later,
				// otherwise execute it now
				// this is to make sure the user see the spinner
				if (delay < minShowTime && lastShownTime != -1) {
					final long toWait = minShowTime - delay;
					if (toWait > 0) {
						postDelayed(hideAction, toWait);
						return;
					}
				}
				hideAction.run();
			}



			public final void updateMaxRadius() {
				maxRadius = dotRadius * dotScaleMultiplier;
			}

			public final void updateSlotSpacing() {
				slotSpacing = (int) (dotRadius * 2) + (int) dotSpacing;
			}

			public final float computeWidth() {
				// n dots of diameter 2r with n−1 gaps, e.g. 4 dots, r 5 and spacing 15 give (10 +
				// 15) × 4 − 15 = 85; the result of ViewHelpers.addScaledDifference is the width.
				float width = (dotRadius * 2 + dotSpacing) * dots.size() - dotSpacing;
				return ViewHelpers.addScaledDifference(maxRadius, dotRadius, 2f, width);
			}

			/// ---------------
			/// View Methods
			/// ---------------

			@Override
			public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// The parent's measure specs are ignored; the view asks for exactly the size of
				// the dots.
				final int width = (int) computeWidth();
				final int height = (int) (2 * maxRadius);
				setMeasuredDimension(width, height);
			}

			@Override
			public final void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);

				// re-layout the dots if size changes!
				if (h != maxRadius * 2 || w != computeWidth()) {
					layoutDots();
				}
			}

			@Override
			public final boolean verifyDrawable(@NonNull Drawable who) {
				// While animating, only the view's own dots are accepted, so their
				// invalidateSelf() calls redraw it.
				if (animating) {
					return dots.contains(who);
				}
				return super.verifyDrawable(who);
			}

			@Override
			public final void onDraw(@NonNull Canvas canvas) {
				// Nothing is drawn once the dots are hidden, because animating is false then.
				if (animating) {
					// draw dots
					for (Dot dot : dots) {
						dot.draw(canvas);
					}
				}
			}

			@Override
			public final void onDetachedFromWindow() {
				super.onDetachedFromWindow();
				// Drops posted show and hide actions so that none runs after the view leaves the
				// window.
				removeCallbacks(hideAction);
				removeCallbacks(showAction);
			}

			/// ---------------
			/// Setters and Getters
			/// ---------------

			public int getNumberOfDots() {
				return dotCount;
			}

			public float getDotRadius() {
				return dotRadius;
			}

			public float getDotScaleMultiplier() {
				return dotScaleMultiplier;
			}

			public int getDotGrowthSpeed() {
				return dotGrowthSpeed;
			}

			public float getHorizontalSpacing() {
				return dotSpacing;
			}


			// You can call any of those setters from java. they support animation!!
			@SuppressWarnings("unused")
			public void setDotRadius(float newDotRadius) {
				// hideDots sets running to false, which restart() needs in order to show and start
				// the rebuilt animators.
				hideDots();
				dotRadius = newDotRadius;
				updateMaxRadius();
				updateSlotSpacing();
				restart();
			}

			@SuppressWarnings("unused")
			public void setDotSpacing(float newSpacing) {
				hideDots();
				dotSpacing = newSpacing;
				updateSlotSpacing();
				restart();
			}

			@SuppressWarnings("unused")
			public void setDotScaleMultiplier(float newDotScaleMultiplier) {
				hideDots();
				dotScaleMultiplier = newDotScaleMultiplier;
				updateMaxRadius();
				restart();
			}

			@SuppressWarnings("unused")
			public void setGrowthSpeed(int newDotGrowthSpeed) {
				hideDots();
				dotGrowthSpeed = newDotGrowthSpeed;
				restart();
			}

			@SuppressWarnings("unused")
			public void setNumberOfDots(int newNumberOfDots) {
				hideDots();
				dotCount = newNumberOfDots;
				restart();
			}

			public void setDotColor(int newDotColor) {
				// With color animation on, a new color turns it off and rebuilds the animators
				// with a single color; otherwise only the paints change and the running animators
				// continue.
				if (newDotColor != dotColor) {
					if (colorAnimated) {
						// stop the color animation and re-create the animators
						hideDots();

						dotColor = targetColor = newDotColor;
						colorAnimated = false;
						restart();
					} else {
						// set the new color
						dotColor = newDotColor;
						for (Dot dot : dots) {
							dot.paint.setColor(dotColor);
							dot.invalidateSelf();
						}
					}
				}
			}
		}

		
		
		@Override
		public final void onPostCreate(@Nullable Bundle savedInstanceState) {
			super.onPostCreate(savedInstanceState);
			
			  TimerTask adTask;
	          int delay;
	      
	     // A missing preference reads as "", so only a stored "true" takes the ad branch.
	     if (prefs.getString("AdShow_Boolean","").equals("true")) {
		  
		  
		  // Mostrar o anĂșncio se AdShow_Boolean for true
           adTask = new TimerTask() {
           @Override
           public void run() {
           runOnUiThread(new Runnable() {
		   @Override
		   public void run() {
		   AdRequest.Builder builder = new AdRequest.Builder();
		   AdRequest config = new AdRequest(builder);

		   // The load result goes to adListener; this branch does not navigate by itself.
		   InterstitialAd.load(MainActivity.this, adUnitId, config, adListener);		   
		   }
		   });
		   }
		   };
           // nextInt's bound is exclusive, hence the + 1 that makes the upper end reachable.
           delay = new Random().nextInt(1000 + 1) + 500; // 0.5 a 1.5 segundos
		  }
		   else
		   {
		   // Navegar para a HomeActivity apĂłs o intervalo
		  adTask = new TimerTask() {
		  @Override
		  public void run() {
		  runOnUiThread(new Runnable() {
		  @Override
		  public void run() {
		  homeIntent.setClass(getApplicationContext(), HomeActivity.class);
		  startActivity(homeIntent);
		  // Finishing removes the splash, so going back from HomeActivity does not return to it.
		  finish();
		 }
		  });
		 }
		  };
		   delay = new Random().nextInt(2000 + 1) + 2500; // 2.5 a 4.5 segundos
		   }
		  
		  
		  timer.schedule(adTask, delay);
		
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The splash is gone, so its pending task must not open the next screen or the ad.
		timer.cancel();
	}
	
	  
}
