package app.settings2;

/** The same binding ids as app.alert.BR: one BR set serves every module. */
public class BR extends app.alert.BR {
}
