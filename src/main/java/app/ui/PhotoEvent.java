package app.ui;

/** What a screen asks its view when it needs a photo: to take or pick one, or to say the permission was declined. */
public enum PhotoEvent {
    OBTAIN_IMAGE,
    SHOW_PERMISSION_DECLINED
}
