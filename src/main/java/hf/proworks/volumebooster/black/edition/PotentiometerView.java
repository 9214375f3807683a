/*
 * Turns a drag around the centre of an image into a rotation angle kept between -136 and 136
 * degrees, and draws the image rotated by that angle. It reports the angle to a listener as a
 * progress value of (135 + angle) * 3.7. setProgress applies the inverse, so progress 0 puts the
 * knob at -135 degrees and 1000 at about 135.
 */
package hf.proworks.volumebooster.black.edition;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PotentiometerView extends ImageView {
    
    private float angle = 0;
    private float theta_old = 0;
    private int direction = 0;
    private int direction_old = 0;
    private PotentiometerListener listener;
    
    public interface PotentiometerListener {
        public void onPotentiometerChanged(int value);
    }

    public PotentiometerView(Context context) {
        super(context);
        initialize();
    }

    public PotentiometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PotentiometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public void setPotentiometerListener(PotentiometerListener potentiometerListener) {
        this.listener = potentiometerListener;
    }

    /**
     * Returns the touch direction from the view centre in degrees, from 0 up to but not including
     * 360, growing clockwise because screen y points down: a point to the right gives 0 and a
     * point below gives 90.
     */
    private float getTheta(float x, float y) {
        float sx=x - getWidth()/2.0f;
        float sy=y - getHeight()/2.0f;
    	float length=(float )Math.sqrt(sx * sx + sy * sy);    
    	float nx=sx/length;
    	float ny=sy/length;
    	float theta=(float )Math.atan2(ny,nx);
    	final float rad2deg=180.0f/(float )Math.PI;
    	float thetaDeg=theta*rad2deg;
    	if(thetaDeg<0.0)
    		thetaDeg+=360.0;
    	return thetaDeg;
    }

    @SuppressLint("ClickableViewAccessibility")
	public void initialize() {
    	setImageResource(R.drawable.jag);
    	setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final float x = event.getX(0);
                final float y = event.getY(0);
                float theta=getTheta(x, y);
                float delta_theta;
                switch (event.getAction()&MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                	theta_old=theta;
                	break;
                case MotionEvent.ACTION_POINTER_DOWN:
                	theta_old=theta;
                    break;
                case MotionEvent.ACTION_MOVE:
                	// Crossing the 0/360 boundary gives a large delta of the other sign; e.g.
                	// moving from 355 to 2 gives -353, direction -1 and step 35.
                	delta_theta = theta - theta_old;
                	theta_old = theta;
                	direction =0;
                	if(0.0f < delta_theta)
                		direction =1;
	                else
	                if(0.0f>delta_theta)
	                    	direction=-1;
                    // Each move turns the knob at least 5 degrees: a delta of 30 gives 3, which is
                    // raised to 5, while a delta of 80 gives 8.
                    int step=(int)Math.abs(delta_theta/10.0f);
                    if(5 >step) step=5;
                    float newAngle=angle + direction *step;
                    // A move applies only if it goes the same way as the previous move and stays
                    // within range. So the first event after a reversal is dropped, and a move
                    // past either end is refused rather than clamped.
                    if(direction_old==direction && -136.0f<=newAngle && 136.0f>=newAngle)
                    {
                    	angle = newAngle;
                        invalidate();
                    	notifyListener(angle);
                    }
                    direction_old=direction;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                }    
                return true;
            }
                });
}

    @Override
	public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    } 
	public void setOn(boolean enabled)
	{
		
		// Swaps only the image; the angle and the listener are unaffected.
		setImageResource(enabled?R.drawable.jag_on:R.drawable.jag);			
	}
	    private void notifyListener(float angle) {
        if(listener!=null) {
            // Angle -135 gives 0, 0 gives 499, and the 136 limit gives 1002, while -136 gives -3.
            int progress = (int) ((135.0f + angle) * 3.7f);
            listener.onPotentiometerChanged(progress);
        }
    }
	    @Override 
	protected void onDraw(Canvas canvas) {
	    // Rotating the canvas about the centre before the drawable is drawn is what turns the
	    // image; positive angles turn it clockwise.
	    canvas.rotate(angle, getWidth() / 2, getHeight() / 2);
	    super.onDraw(canvas);
	}
	    public void setProgress(int progress) {
	        angle = progress / 3.7f - 135;
	        invalidate();
	}
}
