#!/bin/sh
# Stand-in for the app's update server, which can't be had: serves the file "version" beside this
# script (the newest versionCode, then its download address) on loopback, at the address that the
# app's updateUrl string names. Edit the file to try the other answers.
cd "$(dirname "$0")" && exec python3 -m http.server 8765 --bind 127.0.0.1
