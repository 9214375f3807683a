/*
 * Stand-in for the support library's NotificationCompat, which is not served here: only the
 * members NotificationService calls, each handed on to the framework's android.app.Notification
 * classes, so build() returns a real Notification.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

	public static final int DEFAULT_LIGHTS = Notification.DEFAULT_LIGHTS;

	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context) {
			builder = new Notification.Builder(context);
		}

		public Builder setSmallIcon(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		public Builder setLargeIcon(Bitmap icon) {
			builder.setLargeIcon(icon);
			return this;
		}

		public Builder setContentTitle(CharSequence title) {
			builder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text) {
			builder.setContentText(text);
			return this;
		}

		public Builder extend(WearableExtender extender) {
			builder.extend(extender.extender);
			return this;
		}

		public Builder setStyle(BigTextStyle style) {
			builder.setStyle(style.style);
			return this;
		}

		public Builder setDefaults(int defaults) {
			builder.setDefaults(defaults);
			return this;
		}

		public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
			builder.addAction(new Action(icon, title, intent).action);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent) {
			builder.setContentIntent(intent);
			return this;
		}

		public Notification build() {
			return builder.build();
		}
	}

	public static class Action {
		final Notification.Action action;

		public Action(int icon, CharSequence title, PendingIntent intent) {
			// This builds the framework's Notification.Action, so unlike the support library it
			// needs an API level that has Notification.Action.Builder.
			action = new Notification.Action.Builder(icon, title, intent).build();
		}
	}

	public static class WearableExtender {
		final Notification.WearableExtender extender = new Notification.WearableExtender();

		public WearableExtender addAction(Action action) {
			extender.addAction(action.action);
			return this;
		}

		public WearableExtender setBackground(Bitmap background) {
			extender.setBackground(background);
			return this;
		}
	}

	public static class BigTextStyle {
		final Notification.BigTextStyle style = new Notification.BigTextStyle();

		public BigTextStyle bigText(CharSequence text) {
			style.bigText(text);
			return this;
		}
	}
}
