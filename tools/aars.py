#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, since Maven puts no AAR on a class path.
Main AARs (TARGET/aar-files): each into TARGET/aar/<name>/ (its res/, R.txt and manifest, for the resource
build), and its classes.jar and libs/*.jar into TARGET/aar-classes, which is then copied into TARGET/classes.
Test-only AARs (TARGET/aar-test-files): into TARGET/aar-test/<name>/, their classes into TARGET/test-classes.
Usage: aars.py TARGET"""
import os, shutil, sys, zipfile

target = sys.argv[1]


def unpack(files, folders, classes):
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(files, name)
        out = os.path.join(folders, name[:-4])
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        libs = os.path.join(out, 'libs')
        for jar in ['classes.jar'] + ['libs/' + j for j in sorted(os.listdir(libs) if os.path.isdir(libs) else [])]:
            path = os.path.join(out, jar)
            if os.path.exists(path):
                with zipfile.ZipFile(path) as z:
                    for entry in z.namelist():  # classes, and the .kotlin_module files top-level functions need
                        if not entry.endswith('/') and entry != 'META-INF/MANIFEST.MF':
                            z.extract(entry, classes)
        open(stamp, 'w').close()


unpack(os.path.join(target, 'aar-files'), os.path.join(target, 'aar'), os.path.join(target, 'aar-classes'))
shutil.copytree(os.path.join(target, 'aar-classes'), os.path.join(target, 'classes'), dirs_exist_ok=True)
unpack(os.path.join(target, 'aar-test-files'), os.path.join(target, 'aar-test'), os.path.join(target, 'test-classes'))
