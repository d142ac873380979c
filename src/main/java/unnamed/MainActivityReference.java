/*
 * A zero-argument function reference whose invoke runs one of three actions chosen by kind, each
 * using the receiver held by FunctionReferenceImpl. Kind 1 calls updateBackPressedCallback on a
 * MainActivity. Kind 0 refreshes a GalleryFragment's view model when gallery access is allowed.
 * Any other kind treats the receiver as a ConfettiEmitter and appends one new randomized particle
 * to its list. Every branch returns the Unit object.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Random;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import zenvetec.mirror.view.activity.MainActivity;

public final class MainActivityReference extends FunctionReferenceImpl implements Function0<Object> {
    /**
     * Selects the branch in invoke; the receiver must match it (MainActivity for 1,
     * GalleryFragment for 0, ConfettiEmitter otherwise) or the cast there throws
     * ClassCastException.
     */
    public final int kind;

    public MainActivityReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind)
    {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public MainActivityReference(MainActivity activity)
    {
        // Binds the reference to MainActivity.updateBackPressedCallback with arity 0, and sets
        // kind 1 to match.
        super(0, activity, MainActivity.class, "updateBackPressedCallback", "updateBackPressedCallback()V", 0);
        kind = 1;
    }

    @Override
    public final Object invoke()
    {
        final int kind = this.kind;
        UnitObject unit = UnitObject.INSTANCE;
        switch (kind) {
            // Builds one particle from the emitter's ranges and arrays and appends it to
            // emitter.particles.
            default:
                ConfettiEmitter emitter = (ConfettiEmitter) this.receiver;
                VelocityRange velocityRange = emitter.velocity;
                ConfettiConfig config = emitter.config;
                Random random = emitter.random;
                ArrayList particles = emitter.particles;
                LocationRange location = emitter.location;
                Float maxX = location.maxX;
                Random locationRandom = location.random;
                float speedX;
                // speedX is really the x of the start position: minX when there is no upper bound,
                // otherwise IntCodes.interpolate over maxX and minX with a fresh fraction from the
                // location's own Random. The y coordinate below follows the same rule.
                if (maxX == null) {
                    speedX = location.minX;
                } else {
                    float nextFloat = locationRandom.nextFloat();
                    float upperX = location.maxX;
                    float minX = location.minX;
                    speedX = IntCodes.interpolate(upperX, minX, nextFloat, minX);
                }
                float speedY;
                if (location.maxY == null) {
                    speedY = location.minY;
                } else {
                    float nextFloat = locationRandom.nextFloat();
                    float upperY = location.maxY;
                    float minY = location.minY;
                    speedY = IntCodes.interpolate(upperY, minY, nextFloat, minY);
                }
                Vector2 position = new Vector2(speedX, speedY);

                ParticleSize[] sizes = emitter.sizes;
                // Size, shape and color are each picked uniformly with emitter.random; an empty
                // array makes nextInt throw IllegalArgumentException.
                ParticleSize size = sizes[random.nextInt(sizes.length)];
                ParticleShape[] shapes = emitter.shapes;
                ParticleShape shape = shapes[random.nextInt(shapes.length)];
                // Drawable shapes get a copy via ConstantState.newDrawable and mutate, so one
                // particle's tint or alpha does not change the shared drawable; if any step yields
                // null the original drawable is kept.
                if (shape instanceof DrawableShape) {
                    DrawableShape drawableShape = (DrawableShape) shape;
                    Drawable drawable = drawableShape.drawable;
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        Drawable copy = constantState.newDrawable();
                        if (copy != null) {
                            Drawable mutated = copy.mutate();
                            if (mutated != null) {
                                drawable = mutated;
                            }
                        }
                    }

                    boolean tint = drawableShape.tint;
                    shape = new DrawableShape(drawable, tint);
                }

                int[] colors = emitter.colors;
                int color = colors[random.nextInt(colors.length)];
                long lifespan = config.lifespan;
                boolean fadeOut = config.fadeOut;
                Random velocityRandom = velocityRange.random;
                Float maxSpeed = velocityRange.maxSpeed;
                float speed = velocityRange.minSpeed;
                // With no maxSpeed the speed is exactly minSpeed; otherwise it is uniform in
                // [minSpeed, maxSpeed), e.g. min 10, max 30, fraction 0.5 gives 20.
                if (maxSpeed != null) {
                    float speedSpan = maxSpeed - speed;
                    speed = velocityRandom.nextFloat() * speedSpan + velocityRange.minSpeed;
                }

                Double maxAngle = velocityRange.maxAngle;
                double angle = velocityRange.minAngle;
                // The angle follows the same rule in radians, since Math.cos and Math.sin below
                // take radians.
                if (maxAngle != null) {
                    double angleSpan = maxAngle - angle;
                    angle = velocityRandom.nextDouble() * angleSpan + velocityRange.minAngle;
                }

                // Polar to Cartesian: speed 20 at angle 0 gives (20, 0); at angle pi/2 it gives
                // about (0, 20).
                float velocityX = (float) Math.cos(angle) * speed;
                float velocityY = speed * (float) Math.sin(angle);
                Vector2 velocity = new Vector2(velocityX, velocityY);
                boolean rotate = config.rotate;
                boolean accelerate = config.accelerate;
                // Spreads rotation speed over [0.8, 1.2): a fraction of 0.75 gives (1.5 - 1) * 0.2
                // + 1 = 1.1.
                float rotationSpeed = (velocityRange.random.nextFloat() * 2.0F - 1.0F) * 0.2F + 1.0F;
                boolean densityIndependent = config.densityIndependent;
                particles.add(new RippleState(position, color, size, shape, lifespan, fadeOut, null, velocity, rotate, accelerate, -1.0F, rotationSpeed, densityIndependent, 64, null));
                return unit;
            // The refresh runs only when GalleryAccess.isAllowed accepts GalleryAccess.required;
            // otherwise nothing happens.
            case 0:
                GalleryFragment galleryFragment = (GalleryFragment) this.receiver;
                PropertyRef[] billingPrimitiveGetterPropertyRef = GalleryFragment.delegatedProperties;
                galleryFragment.getClass();
                AccessFlag accessFlag = GalleryAccess.current;
                if (GalleryAccess.isAllowed(GalleryAccess.required)) {
                    GalleryViewModel viewModel = galleryFragment.getViewModel();
                    viewModel.refresh();
                }
                return unit;
            case 1:
                MainActivity mainActivity = (MainActivity) this.receiver;
                int mainActivityRotationPrefSerializer = MainActivity.DEFAULT_INT;
                mainActivity.updateBackPressedCallback();
                return unit;
        }
    }
}
