package pl.lorletix.features.firebaseconfig;

/** A module without layouts: the same empty mapper as pl.lorletix.libraries.events.DataBinderMapperImpl. */
public class DataBinderMapperImpl extends pl.lorletix.libraries.events.DataBinderMapperImpl {
}
