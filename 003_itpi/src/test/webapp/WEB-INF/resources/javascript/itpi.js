function itpiStart(sessionid) { return "Start?s=" + sessionid; }
