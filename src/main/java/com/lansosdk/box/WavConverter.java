/*
 * Extracts a file's audio into a two-channel WAV by running a command through BoxVideoEditor,
 * returning the new path or null on failure.
 */
package com.lansosdk.box;

import java.util.ArrayList;
import java.util.List;

public class WavConverter implements EditorListener
{
   private BoxVideoEditor editor;
   public WavConverter() {
	   editor=new BoxVideoEditor();
	   editor.setListener(this);
   }
   
   public final String convertToWav(String inPath,int samRate) {

	    if (! FileUtils2.fileExist(inPath)) {
	    	 AudioLog.error("executeConvertToWav 执行失败, 文件不存在");
	        return null;
	       
	    }

	   String wavPath = FileUtils2.newWavPath();
	    
	    // -vn drops video, -ac 2 forces two channels, -ar is added only for a positive samRate,
	    // and -y overwrites an existing output.
	    List<String> cmd = new ArrayList<String>();
	    
	    cmd.add("-i");
	    cmd.add(inPath);
	    cmd.add("-vn");
	    cmd.add("-ac");
	    cmd.add("2");
	    if(samRate>0){
	    	cmd.add("-ar");
		    cmd.add(""+samRate);
	    }
	    cmd.add("-y");
	    cmd.add(wavPath);
	
	    String[] cmds = new String[cmd.size()];
	    for (int i = 0; i < cmd.size(); i++) {
	        cmds[i] = cmd.get(i);
	    }
	
	    if(editor.executeCommand(cmds) == 0){
	    	return wavPath;
	    }else{
	    	AudioLog.error("executeConvertToWav 失败, 请查看打印信息");
	        return null;
	    }

	}

}
