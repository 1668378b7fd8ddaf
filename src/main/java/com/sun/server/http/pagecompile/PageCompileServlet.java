package com.sun.server.http.pagecompile;

import com.ibm.ivj.jsp.debugger.DebugConstants;
import com.ibm.ivj.jsp.debugger.JspDebugCompileErrThread;
import com.ibm.ivj.jsp.debugger.JspDebugHttpServlet;
import com.ibm.ivj.jsp.debugger.JspDebugTsxPageProcessor;
import com.ibm.ivj.jsp.debugger.JspSourceTable;
import com.ibm.ivj.jsp.debugger.JspSourceTableFiler;
import com.ibm.servlet.engine.SEHttpServiceResponse;
import com.ibm.servlet.pagecompile.PCHttpServletResponseProxy;
import com.ibm.servlet.pagecompile.PageCompileRecursionHandler;
import com.sun.server.Service;
import com.sun.server.ServletManager;
import com.sun.server.http.HttpServiceParameters;
import com.sun.server.http.HttpServiceRequest;
import com.sun.server.http.HttpServletContext;
import com.sun.server.http.HttpServletManager;
import com.sun.server.http.pagecompile.filecache.FileCache;
import com.sun.server.http.pagecompile.jsp.tsx.TsxPageProcessor;
import com.sun.server.log.TraceLog;
import com.sun.server.security.ServletClassLoader;
import com.sun.server.util.ExProperties;
import com.sun.server.util.LocalStringManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Dictionary;
import java.util.EmptyStackException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import sun.servlet.http.HttpRequest;

public class
PageCompileServlet extends HttpServlet {
	
	private PageCompileRecursionHandler pcRecursion = new PageCompileRecursionHandler();

	private Servlet ssiSvlt;
	static private final String kPreferredSuffix = ".jhtml";
	private static final boolean kDebug = false;
	private static final byte[] sScrambleKey = new byte[] {0, 0, 0, 0};

	private Dictionary mPageRegistry = new Hashtable();
	private Dictionary mVersionTable = new Hashtable();
	JspSourceTable sourceTbl;
	private static String  mClassPrefix = null;  /* Prefix for class to	generate */
	private String mWorkingDir = ".";              /* Dir to create java and class files */
	private String mPackagePrefix;               /* Package prefix to put servlets under */ 
	private String mDocPath;                     /* Web doc path. */
	private boolean mVerbose = true;             /* Controls log messages */
	private int mPageCheckMilliseconds;          /* How often to check for new */
	private int mPageCheckVersion;               /* Used to prevent excessive checking */
	private String mDefaultEncoding;             /* File.encoding value to use if not set */
	private PageProcessor mPageProcessor;        /* Converts pages to java */
	private SystemJavaSourceCompiler mClassCompiler;   /* Turns source code to class */
	protected ReusableClassLoader mLoader;
	protected ClassLoader mClassLoader;
	private String mDefaultPageClassName = "HttpServlet"; /* Html page is what kind of java */
	private ServletConfig mNullServletConfig;    /* Config given to compiled pages */
	private String mCompileCommand = "javac -d ^buildDirectory^ ^sourceFile^";
	private static LocalStringManagerImpl localStrings;
	private HttpServiceRequest curReq;

	
	private Vector tempDirectories = new Vector(); /* directories used for filtering */
	private int tempDirCount;                    /* number of temp files made */
   private Object tempDirCountLock = new Object(); /* synch for above */

	static final String kPackagePrefix = "pagecompile";
	static final String kPageCompileName = "pageCompile";
	
	private HttpServletManager mServletManager; 
	private TraceLog mErrorLog;
	private FileCache mFileCache; 
	//***************** JSP Debug Mode ********************************
	private final String jspDebugFlagFilename = "../../Tools/com-ibm-ivj-ui-jspdebug/jspdebug.properties";
	protected static boolean isJspDebug;
	protected boolean isRetreiveSyntaxErrInfo;
	private String generatedServletName;
	private String sourceTblFile;

	/* Flushes the response and runs the named servlet through the servlet manager. */
	
	void
	callServlet(Servlet servlet, String name, ServletRequest req, ServletResponse resp) throws ServletException, IOException 
	{
		resp.getWriter().flush();
	
		try {
			((ServletManager)mServletManager).callServletService(name, req, resp);
		} catch(InstantiationException e) {
			String msg = localStrings.getLocalString("pagecompile.cannot_load1", 
					"Cannot load servlet: name={0}",
											new Object[] { name });
			mErrorLog.write(msg);
			throw new ServletException(msg);
		}
	}

	/**********************************************************************/
	/* Forces every page to be checked for changes on its next request.
	*/
	
	private void
	checkForNewPages() { 
		// Throw away our old version information, as it doesn't count anymore.
		mPageCheckVersion++;
	}

	/**
	*** Compile and load a servlet for the given page.
	**** The page name gives the class name and the package directory,
	**** which is created under the working directory.
	**** Failures are reported as a PageCompileException.
	**************************************************/
	
	private Servlet
	compileAndLoadServlet(File sourceFile, String name, boolean doReset)
			throws PageCompileException {
			
		try {                               	// used to trace the JHTML file
			PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
			trace.println("compileAndLoadServlet Starting");
			trace.close();
		}
		catch(IOException e) {}   
		int skipSourceToJava = 0; // nonzero forces the java and class files to be regenerated
		sourceTblFile = null;
	
		if (!sourceFile.canRead()) {
			try {                               	// used to trace the JHTML file
				PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
				trace.println("pagecompile.cant_read_source");
				trace.close();
			}
			catch(IOException e) {}   
				
			// Why'd they take away our file?
			String s = localStrings.getLocalString("pagecompile.cant_read_source", 
										"Cannot read source file {0}.",
										new Object[] {sourceFile});
			throw new PageCompileException(s);
		}

		String sfile = sourceFile.getAbsolutePath();
		
		String justName = getClassName(name);
		String packagedir = null;
		String packageName = null;
		String etcDir = null;
		
		try {                               	// used to trace the JHTML file
			PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
			trace.println("compileAndLoadServlet marker 1");
			trace.close();
		}
		catch(IOException e) {}   
		
		if ((packagedir = getClassDirectory(name)) == null) {
						
			try {                               	// used to trace the JHTML file
				PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
				trace.println("packagedir == null");
				trace.close();
			}
			catch(IOException e) {} 						
			packageName  = getPackagePrefix();
			String buildDirectory = mWorkingDir;
			String etcDirPath = mWorkingDir + File.separatorChar + "etc";
			if (packageName != null) {
				etcDirPath = mWorkingDir + File.separatorChar + packageName + File.separatorChar + "etc";
				buildDirectory = buildDirectory + File.separatorChar + packageName;
			}
			
			etcDir =  etcDirPath;
			packagedir = buildDirectory;
		}
		
		else {
						
			try {                               	// used to trace the JHTML file
				PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
				trace.println("packagedir != null");
				trace.close();
			}
			catch(IOException e) {}   
				
			String buildDirectory = null;
			String etcDirPath = null;
			
			if (getPackagePrefix() != null) {
				etcDirPath = getPackagePrefix() + File.separatorChar + "etc" + File.separatorChar + packagedir;
				packagedir = getPackagePrefix() + File.separatorChar + packagedir;
			}
				
			packageName = packagedir.replace(File.separatorChar, '.');
			buildDirectory = FileUtils.concatPaths(mWorkingDir, packagedir);
			etcDirPath = mWorkingDir + File.separatorChar + etcDirPath;
			
			etcDir = etcDirPath;
			packagedir = buildDirectory;
		}	
		/*-------------------------------------------------------------------------*/	

		// Create the working directory.
		File wdir = new File(packagedir);
		if (!wdir.isDirectory()) {
			if (!wdir.mkdirs()) {
				String s = localStrings.getLocalString("pagecompile.mkdir", 
														"Cannot create directory {0}.",
														new Object[] {packagedir});
				throw new PageCompileException(s);
			}
		}
			
		try {                               	// used to trace the JHTML file
			PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
			trace.println("compileAndLoadServlet marker 2");
			trace.close();
		}
		catch(IOException e) {}   
						
		//Else Start building the name for the JAVA file
		String baseName = FileUtils.concatPaths(packagedir, justName);
		String compFile = baseName + ".class";
		String javaFile = baseName + ".java";
		generatedServletName = javaFile;

		// Create the etc directory that holds the source tables.
		File trcDir = new File(etcDir);
		if (!trcDir.isDirectory()) {
			if (!trcDir.mkdirs()) {
				String s = localStrings.getLocalString("pagecompile.mkdir", 
														"Cannot create directory {0}.",
														new Object[] {trcDir});
				throw new PageCompileException(s);
			}
		}	
		// The source table file is <etc directory>/<class name>_table.obj
		sourceTblFile = FileUtils.concatPaths(etcDir, justName);
		sourceTblFile = sourceTblFile + "_table.obj";	
		File f = new File(javaFile);
		
		//CHeck to see if the .JAVA file is already there. If so it, skip the recompile	
		try {                               	// used to trace the JHTML file
			PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
			trace.println("compileAndLoadServlet marker 3 file is:");
			trace.println(javaFile);
			trace.close();
		}
		catch(IOException e) {}   
		JspSourceTableFiler filer = new JspSourceTableFiler();
		if (f.canRead() && f.length() != 0 && f.lastModified() > 
					sourceFile.lastModified() && skipSourceToJava == 0) {
					
			try {                               	// used to trace the JHTML file
				PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
				trace.println("jsp source to java was skipped");
				trace.close();
			}
			catch(IOException e) {}   
			if (isJspDebug) {
				if ( DebugConstants.trace ) System.out.print("Loading sourceTbl...");
				sourceTbl = filer.loadSourceTable(sourceTblFile);
				if ( DebugConstants.trace ) System.out.println("Done.");
			}
		} else {
			// No .java file yet.
			FileInputStream input = null;
			try {
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("compileAndLoadServlet Marker 5, abaPath = ");
					trace.println(sfile);
					trace.close();
				}
				catch(IOException e) {}   
				input = new FileInputStream(sfile);
				if (mVerbose) {
					log(localStrings.getLocalString("pagecompile.compile_status", 
						"Starting to compile {0} to {1}.",
											new Object[] { name, javaFile}));
					try {                               	// used to trace the JHTML file
						PrintWriter trace = new PrintWriter(new FileWriter("pagetrace.out", true), true);
						trace.println("Test 1");
						trace.close();
					}
					catch(IOException e) {}   										
				}// End if				
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("compileAndLoadServlet marker 6");
					trace.close();
				}
				catch(IOException e) {}   
				PageProcessor pp = getPageProcessor(sourceFile.getName());
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("compileAndLoadServlet marker 7, pfile name = ");
					trace.println(sourceFile.getName());
					trace.close();
				}
				catch(IOException e) {}   
						
				if ( DebugConstants.trace ) System.out.println("From "+justName+" to "+f+"...");
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("From "+justName+" to "+f+"...");
					trace.close();
				}
				catch(IOException e) {}   						
						
				pp.sourceToJava(name, sfile, input, mDefaultEncoding,
												 f,	justName, packageName);
	
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("From "+justName+" to "+f+"...");
					trace.close();
				}
				catch(IOException e) {}   						
				if ( DebugConstants.trace ) System.out.println("Done.");
				if (isJspDebug && pp instanceof JspDebugTsxPageProcessor){
					sourceTbl = ((JspDebugTsxPageProcessor)pp).getSourceTbl();
					//Save the table
					if ( DebugConstants.trace ) System.out.print("Saving sourceTbl...");
					filer.saveSourceTable(sourceTbl, sourceTblFile);
					if ( DebugConstants.trace ) System.out.println("Done.");
				}					
			} catch (IOException e) {
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("catch IOException");
					trace.close();
				}
				catch(IOException xe) {}
				String s = localStrings.getLocalString("pagecompile.cant_open", 
														"Cannot open source file {0}:  {1}.",
														new Object[] {sourceFile,
														e.getLocalizedMessage()});
				throw new PageCompileException(s, e);
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {}
				}
			}
		}

		File p = new File(compFile);
		try {                               	// used to trace the JHTML file
			PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
			trace.println("compile java to .class file");
			trace.close();
		}
		catch(IOException e) {}   	
		if (!p.canRead()	|| p.length() == 0 || p.lastModified() <= 
								sourceFile.lastModified() || skipSourceToJava != 0) {
			try {                               	// used to trace the JHTML file
				PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
				trace.println("starting to compile 2");
				trace.close();
			}
			catch(IOException e) {}   				
			if (mVerbose) {
				String cmd = localStrings
						.getLocalString("pagecompile.compile_status", 
									"Starting to compile {0} to {1}.",
									new Object[] {f, p});
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("Starting PageCompileServlet");
					trace.close();
				}
				catch(IOException e) {}   				
				log(cmd);
			}
			if (isRetreiveSyntaxErrInfo) {	
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace3.out", true), true);
					trace.println("isRetreiveSyntaxErrInfo");
					trace.close();
								}
								catch(IOException e) {}
				javaToClass(f, new File(mWorkingDir));
			} else {
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("Marker 8");
					trace.close();
								}
								catch(IOException e) {}
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace3.out", true), true);
					trace.println("ivjVersion == null");
					trace.close();
				}
				catch(IOException e) {}
				if ( DebugConstants.trace ) System.out.print("Compiling "+f+" to class file...");
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("Marker 9 before javatoclass");
					trace.close();
				}
				catch(IOException e) {}   				
				javaToClass(f, new File(mWorkingDir));
				try {                               	// used to trace the JHTML file
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println("marker 10 after javatoclass");
					trace.close();
				}
				catch(IOException e) {}   				

				if ( DebugConstants.trace ) System.out.println("Done.");
			}
		}
		String fullClass;
		if (packageName != null) {
			fullClass = packageName + "." + justName;
		} else {
			fullClass = justName;
		}
		/* At this point, we think we have a class file that
		 containing the page we want to let people see.  However, it can
		 still fail in which case we need to report a more gentle exception
		 like PageCompileException */
		try {
			JSPState state = new JSPState(p, fullClass);
			Servlet theServlet = state.getServlet();
			if ( isJspDebug && theServlet instanceof JspDebugHttpServlet ) {
				((JspDebugHttpServlet)theServlet).saveSourceTbl(sourceTbl);
			}
			return state;
			
		} catch (ClassNotFoundException e) {
			try {
				PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
				trace.println("ClassNotFoundException");
				trace.close();
			}
			catch(IOException ee) {}
				String ss = localStrings.
					getLocalString("pagecompile.class_not_found", "Internal Error:  Can't load page compiled class {0}: {1}.",
												new Object[] {justName ,
												 e.getLocalizedMessage()});
				try {
					PrintWriter trace = new PrintWriter(new FileWriter("pagetrace2.out", true), true);
					trace.println(ss);
					trace.close();
				}
			catch(IOException ee) {}
				throw new PageCompileException(ss);
		}
	}
	
	/*********************************************************************/
	/* Generate the page for a request. */
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
																		 throws ServletException, IOException {
		doService(req, resp);
	}
	
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
																		 throws ServletException,IOException {
		doService(req, resp);
	}

	private void
	doService(HttpServletRequest req, HttpServletResponse resp)
																		 throws ServletException, IOException {
		
		File directory = null;		
		boolean doFilterCleanup = false;
		String name = null;
		if (req instanceof HttpRequest && ((HttpRequest)req).isFilterRequest()) {
			doFilterCleanup = true;
		}

		if (req instanceof HttpServiceRequest) 
			curReq = (HttpServiceRequest) req;
		else
			curReq = null;
		
		/* generate file from html. */
		name = req.getPathInfo();
		String filename = req.getPathTranslated();
		
		if (doFilterCleanup) {
			// Filtered content arrives in the request body; copy it into a temporary page.
			File inputFile;
			OutputStream output = null;
			try {
				directory = getFilterDirectory();
				inputFile = new File(directory, "_filter" + kPreferredSuffix);
				output = new FileOutputStream(inputFile); 
				InputStream in = req.getInputStream();

				byte b[] = new byte[1024];
				int i = 0;

				while ( (i = in.read(b)) != -1) {
					output.write(b, 0, i);
				}

				output.close();
			} catch(IOException e) {
				if (output != null) {
					try {
						output.close();
					} catch (IOException ee) {}
				}
				releaseFilterDirectory(directory);
				throw e;
			}
			name = inputFile.getCanonicalPath();
			filename = name;
		}


		if (filename == null) {
			resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		
		File file = new File(filename);
		if (!file.exists()) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		
		while (name.length() > 0 && name.charAt(0) == '/') {
			name = name.substring(1);
		}
		
		/* Dis is important to prevent recursive calls and other
			 randomness */
		if (name.length() == 0) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, localStrings.getLocalString("pagecompile.is_directory", "This servlet cannot process directories."));
			return;
		}
		if (name.indexOf("..") != -1) {
			resp.sendError(HttpServletResponse.SC_FORBIDDEN, localStrings.getLocalString("pagecompile.is_dotdot", "This servlet will not process URLS with '..' inside."));
			return;
		}
		
		String hostname = req.getHeader("Host");
		if (hostname != null) {
			int colonIndex = hostname.lastIndexOf(':');
			if (colonIndex != -1) {
				hostname = hostname.substring(0, colonIndex);
			}
		}
		
		Servlet theServlet = null;
		// The debug flags and the source table fields are shared by all requests: they stay this
		// request's own until its page is ready to be served.
		synchronized (this) {
		if (doFilterCleanup) {
			boolean destroyPage = false;
			try {
				theServlet = compileAndLoadServlet(file, name, destroyPage);
				theServlet.init(mNullServletConfig);
			} catch (Exception e) {
				reportServletInitException(resp, theServlet, e);
				return;
			}
		} else {
			theServlet = (Servlet)mPageRegistry.get(name);
		}

		/* If we don't have a servlet, compile one unconditionally.  Otherwise,
			check to see if we need to (at least) reload it from a file. */
		isJspDebug = false;
		isRetreiveSyntaxErrInfo = false;
		boolean invalid = true;
		
		if (file.getName().endsWith(".jsp")) { //It's a .jsp file
			/*  This default value will only take effect if 
				1. The isJspDebug flag value is not found in the jspdebug.properties file 
				2. The jspdebug.properties file cannot be found.
			*/
			try {
				ResourceBundle prop = null;
				InputStream flagsInput = new FileInputStream(new File(jspDebugFlagFilename));
				try {
					prop = new PropertyResourceBundle(flagsInput);
				} finally {
					flagsInput.close();
				}
				try {
					isJspDebug = (prop.getString("DebugModeOn")).equalsIgnoreCase("true");
				} catch (Exception e){
					if ( DebugConstants.trace ) System.out.println("The variable DebugModeOn is not set, the debug flag is set to false");
				} 
				try {
					isRetreiveSyntaxErrInfo = (prop.getString("RetrieveSyntaxErr")).equals("true");
				} catch (Exception e){	
					if ( DebugConstants.trace ) System.out.println("The variable RetrieveSyntaxErr is not set, the syntax error flag is set to false");
				}	
			} catch (Exception e) {	        // in case, jspdebug.properties is not found	
				if ( DebugConstants.trace ) System.out.println("Cannot open the file: "+jspDebugFlagFilename+"\n\tThe debug flag and syntax error flag are set to false" );
				isJspDebug = false;
				isRetreiveSyntaxErrInfo = false;
			}
		}
		int loadSourceTbl = 0;
		// The servlet info tells whether the loaded page was compiled for debugging.
		if (theServlet != null) {
			String servInfo = theServlet.getServletInfo();
			int offset;
			if ((offset = servInfo.indexOf('@')) != -1) {
				String debug = servInfo.substring(0, offset);
				if ((isJspDebug && debug.endsWith("_xjsp_debug")) 
					|| (!isJspDebug && !debug.endsWith("_xjsp_debug")))
						invalid = false;
			}
		}

		// A filter request's page was compiled and initialised above, and is destroyed after it is served.
		if (!doFilterCleanup && (theServlet == null || servletChanged(name, filename) || invalid)) {
			synchronized (this) {
				boolean newServlet = true;
				if ((theServlet = (Servlet)mPageRegistry.get(name)) != null) {
					newServlet = true;
					String servInfo = theServlet.getServletInfo();
					int offset;
					
					
					if ((servInfo != null) && (offset = servInfo.indexOf('@')) != -1) {
						String debug = servInfo.substring(0, offset);
						if ((isJspDebug && debug.endsWith("_xjsp_debug")) ||
							(!isJspDebug && !debug.endsWith("_xjsp_debug"))) {
							newServlet = false;
						} else newServlet = true;
					} else newServlet = false;
				}
				/* We check again now that we have the lock to be sure
					* of what's up. */
				if (theServlet == null || servletChanged(name, filename) || newServlet) {
					try {
						if (theServlet != null) {  // changed servlet
							theServlet.destroy();
						}
						boolean destroyPage = false;
						theServlet = compileAndLoadServlet(file, name, destroyPage);
						mPageRegistry.put(name, theServlet);
						try {
							theServlet.init(mNullServletConfig);
						} catch (ServletException e) {
							reportServletInitException(resp, theServlet, e);
							return;
						}
						
						VersionInfo versionInfo = new VersionInfo(file.lastModified(), mPageCheckVersion);
						mVersionTable.put(name, versionInfo);
					} catch (PageCompileException e) {
						resp.setContentType("text/html");
						PrintWriter out = resp.getWriter();
						String title = localStrings.getLocalString("pagecompile.exception", "Error getting compiled page.");
		
						out.println("<html><head><title>");
						out.println(htmlEscape(title));
						out.println("</title></head><body><h1>");
						out.println(htmlEscape(title));
						out.println("</h1><pre>");
						out.println(htmlEscape(e.getLocalizedMessage()));
						out.println("</pre></body></html>");
						// Start a debugger thread for syntax error retrieval
						if (isJspDebug && isRetreiveSyntaxErrInfo) {
							String errMsg = e.getLocalizedMessage();
							if ( DebugConstants.trace ) System.out.println("The exceptional error messages are: \n\t"+ errMsg);
							if (sourceTbl == null) {
								if ( DebugConstants.trace ) System.out.print("Loading sourceTbl...");
								sourceTbl = new JspSourceTableFiler().loadSourceTable(sourceTblFile);
								if ( DebugConstants.trace ) System.out.println("Done.");
							}
							Thread jspDebugCompileErrThread = new JspDebugCompileErrThread(
																		sourceTbl, 
																		file.getAbsolutePath(), 
																		generatedServletName, 
																		errMsg);
							jspDebugCompileErrThread.start();							
						}
						return;
					}
				} else if (isJspDebug) {
					loadSourceTbl = 1;
				} 
			}			
		} else if (isJspDebug) {
			loadSourceTbl=1;
		}		
		
		if (isJspDebug && theServlet != null && theServlet instanceof JSPState) {
			Servlet s = ((JSPState)theServlet).getServlet();
			if (s != null && s instanceof JspDebugHttpServlet) {
				JspDebugHttpServlet d = (JspDebugHttpServlet) s;
				d.resetJspDebugServletFlags();
			}
		}
		
		if (isJspDebug && loadSourceTbl != 0) {

			String justName = getClassName(name);
			String packagedir = null;
			String etcDir = null;
	
			if ((packagedir = getClassDirectory(name)) == null) {
				String packageName  = getPackagePrefix();
				String buildDirectory = mWorkingDir;
				String etcDirPath = mWorkingDir + File.separatorChar + "etc";
				if (packageName != null) {
					etcDirPath = mWorkingDir + File.separatorChar + packageName + File.separatorChar + "etc";
					buildDirectory = buildDirectory + File.separatorChar + packageName;
				}
				
				etcDir =  etcDirPath;
				packagedir = buildDirectory;
			} else {
				String packageName    = null;
				String buildDirectory = null;
				String etcDirPath = null;
			
				if (getPackagePrefix() != null) {
					etcDirPath = getPackagePrefix() + File.separatorChar + "etc" + File.separatorChar + packagedir;
					packagedir = getPackagePrefix() + File.separatorChar + packagedir;
				}
			
				packageName = packagedir.replace(File.separatorChar, '.');
				buildDirectory = FileUtils.concatPaths(mWorkingDir, packagedir);
				etcDirPath = mWorkingDir + File.separatorChar + etcDirPath;
		
				etcDir = etcDirPath;
				packagedir = buildDirectory;
			}	

			// The source table file is <etc directory>/<class name>_table.obj
			sourceTblFile = FileUtils.concatPaths(etcDir, justName);
			sourceTblFile = sourceTblFile + "_table.obj";	
			JspSourceTableFiler filer = new JspSourceTableFiler();
			
			long start = new Date().getTime();
			sourceTbl = filer.loadSourceTable(sourceTblFile);
			float time = (new Date().getTime() - start)/1000f;
			if ((DebugConstants.dump)) System.out.println("Time for loading source table: "+time);

			if (isJspDebug && theServlet != null && theServlet instanceof JSPState) {
				Servlet s = ((JSPState)theServlet).getServlet();
				if (s != null && s instanceof JspDebugHttpServlet) {
					((JspDebugHttpServlet)s).saveSourceTbl(sourceTbl);
				}
			}		
		}		
		} // synchronized
		try {
				resp.setContentType("text/html");
				
				PCHttpServletResponseProxy proxyResp = (PCHttpServletResponseProxy)req.getAttribute("__XXexistingProxyResponseXX__");
				if(proxyResp != null) {
					theServlet.service(req, proxyResp);
				    pcRecursion.service(req, proxyResp, ssiSvlt);
				}//end if
				else {
					proxyResp = new PCHttpServletResponseProxy( (SEHttpServiceResponse)resp);
					((HttpServiceRequest)req).setAttribute("__XXexistingProxyResponseXX__", proxyResp);
					theServlet.service(req, proxyResp);
					pcRecursion.service(req, proxyResp, ssiSvlt);
					proxyResp.writeOutResponse();
					proxyResp = null;
				}//end else
				
		} catch (UnavailableException e) {
			throw new ServletException("UnavailableException: " + 
									e.getLocalizedMessage());
		} catch (ServletException e) {
			if (e.getMessage() != null && 
				e.getMessage().equals("FileChanged")) {
			mVersionTable.remove(name);
			service(req, resp);
		} else {
				throw e;
		}
		} finally {
				if (doFilterCleanup) {
					theServlet.destroy();
					if (directory != null) {
						releaseFilterDirectory(directory);
					}
				}
		}
	}

	// Resolves '..' components of a file name.
	private String
	fixFileName(String filename) {
		try {
			StringTokenizer parse = new StringTokenizer(filename, File.separator);
			Stack stack = new Stack();
			while (parse.hasMoreTokens()) {
				String val = parse.nextToken();
				if (val.equals("..")) {
					stack.pop();
				} else {
					stack.push(val);
				}
			}
			StringBuffer buffer = new StringBuffer();
			//If it's a root file name, start with a separator
			if (filename.startsWith(File.separator)) {
				buffer.append(File.separatorChar);
			}	
			for (int i = 0; i <stack.size() ; i++) {
				buffer.append((String)stack.elementAt(i));
				if(i+1 < stack.size()){
					buffer.append(File.separatorChar);
				}
			}
			return buffer.toString();
		}
		catch (EmptyStackException ex) {
			return filename;
		}
	}
	
	/**
	*** Get the subdirectory for a file given it's name.
	*** This is used to create the subdirectory that the 
	*** java page is built in.
	*** @param The URI as a string.
	*** @return the relative directory as a string, NULL if none.
	*************************************************************************/
	
	String
	getClassDirectory(String name) {
		/* Remove the last name, as that's the same as the class name. */
		int slash = name.lastIndexOf('/');
		//** No slahes means must be a file with no directory. */
		if (slash == -1) {
			return null;
		}
		String base = name.substring(0, slash);
		/* Make sure we have the right separator char */
		if (File.separatorChar != '/') {
			base = base.replace('/', File.separatorChar);
		}
		/* We'll return the java-named base.  This is so they can
			* get names with spaces, '.'s, and non-latin-1 characters.
			* Since we have a length limit anyway (for package and entity
			* names, the extra length shouldn't be a problem.
			* Support for '-', ".", "/", and $ chars as dir names needed
			**/
		int prev = 0;
		StringBuffer buffer = new StringBuffer();
		int index = base.indexOf(File.separatorChar, prev);
		while (index != -1) {
			if (prev != index) {
				buffer.append(toJavaName(base.substring(prev, index)));
				buffer.append(File.separatorChar);
			}
			prev = index + 1;
			index = base.indexOf(File.separatorChar, prev);
		}
		buffer.append(toJavaName(base.substring(prev)));
		base = buffer.toString();
		return (mClassPrefix != null) ? 
		   FileUtils.concatPaths(mClassPrefix, base) : base;
	}

	/**
	*** Get the name for an file to be used as a java class.
	*** This is also the base name for the source file.
	*** @param The URI as a string.
	*** @return the class name, this NULL if none.
	*************************************************************************/
	
	String
	getClassName(String name) {
		/* Keep only the last name, as that's the class name. */
		int index = name.lastIndexOf('/');
		/* no slahes means must be a file with no directory. */
		if (index != -1) {
			name = name.substring(index + 1);
		}
		if (kPreferredSuffix != null) {
			if (name.endsWith(kPreferredSuffix)) {
				name = name.substring(0, name.length() - kPreferredSuffix.length());
			}
		}
		name = toJavaName(name);
		return name;
	}

	private String
	getCompileCommand() {
		return mCompileCommand;
	}
	
	private String
	getDefaultEncoding() {
		return mDefaultEncoding;
	}
	
	private String
	getDefaultPageClassName() {
		return mDefaultPageClassName;
	}
	
	private String
	getDocPath() {
		return mDocPath;
	}
	
	FileCache
	getFileCache() {
		return mFileCache;
	}
	
	private File
	getFilterDirectory() throws ServletException {
		File tempDir = null;
		int tmpCount = -1;

		synchronized(tempDirectories) {
			if (tempDirectories.size() > 0) {
				tempDir = (File)tempDirectories.elementAt(0);
				tempDirectories.removeElementAt(0);
			}
		}

		if (tempDir == null) {
			synchronized(tempDirCountLock) {
				tmpCount = ++tempDirCount;
			}
			tempDir = new File(getWorkingDir() + File.separatorChar + getPackagePrefix() +
			                   File.separatorChar + "filter-" + tmpCount);
			// Create a directory for multiple use.
			if (!tempDir.isDirectory())
				if (!tempDir.mkdirs()) {
					String s = localStrings.getLocalString("pagecompile.filter.no_tmpfile", 
															"Cannot create temporary directory for filtering {0}",
															new String[] {tempDir.getAbsolutePath()});
					throw new ServletException(s);
			}
		}
		String dirContents[] = tempDir.list();
		if (null != dirContents)  {
			for (int i = 0; i < dirContents.length; i++) {
				File fileToDelete = new File(tempDir, dirContents[i]);
				fileToDelete.delete();
			}
		} 
		return tempDir;
	}
	
	private String
	getPackagePrefix() {
		return mPackagePrefix;
	}
	
	private int
	getPageCheckSeconds() {
		return mPageCheckMilliseconds / 1000;
	}
	
	private PageProcessor
	getPageProcessor()
	{
		return getPageProcessor(null);
	}
	
	// The file name selects the processor: .jsp and .shtml pages use the TSX
	// processor, or the debugging one for .jsp pages in JSP debug mode.
	private PageProcessor
	getPageProcessor(String fileName)
	{
		PageProcessor toReturn;
		if (fileName == null || !(fileName.endsWith(".jsp") || fileName.endsWith(".shtml"))) {
			toReturn = new PageProcessor();
		} 
		else 
		{

			if (isJspDebug && fileName.endsWith(".jsp")) {
				toReturn = new JspDebugTsxPageProcessor();
			}
			else 
			{
				toReturn = new TsxPageProcessor();
			}
		}
		Vector imports = new Vector(6);
		toReturn.setDefaultPageClassName(getDefaultPageClassName());
		/* Now add to our imports array. */
		imports.addElement("java.io.*");
		imports.addElement("java.util.*");
		imports.addElement("javax.servlet.*");
		imports.addElement("javax.servlet.http.*");
		imports.addElement("java.beans.Beans");
		imports.addElement("com.sun.server.http.pagecompile.ParamsHttpServletRequest");
		imports.addElement("com.sun.server.http.pagecompile.ServletUtil");
		imports.addElement("com.sun.server.http.pagecompile.filecache.CharFileData");
		imports.addElement("com.sun.server.http.pagecompile.NCSAUtil");
		//For JSP Debugging
		if (fileName!= null && fileName.endsWith(".jsp") && isJspDebug && toReturn instanceof JspDebugTsxPageProcessor) {
			imports.addElement(((JspDebugTsxPageProcessor)toReturn).getExtendClass());
		}
		toReturn.setDefaultImports(imports);
		return toReturn;
	}
	
	private Dictionary
	getServletDictionary() {
		return mPageRegistry;
	}
	
	private boolean
	getVerbose() {
		return mVerbose;
	}

	protected String
	getWorkingDir() {
		return mWorkingDir;
	}

	/**
	*** Turns a digit (0-0xf) into a hex digit for java non-name chars.
	*** @return the ASCII char of the hex digit.
	**************************************************************************/
	
	private static char
	hexDigit(int ch) {
		if (ch < 10) {
			return (char)('0' + ch);
		} else {
			return (char)('a' + (ch - 10));
		}
	}
	
	/**
	 *** Escapes the < and > characters of a string for html.
	 *** Could be optimized later, we're not performance
	 *** critical here.
	 *** @return the html escaped string.
	 *************************************************************************/
	
	private static final String
	htmlEscape(String str) {
		if (str.indexOf('>') < 0 && str.indexOf('<') < 0) {
			return str;
		}
		StringBuffer buf = new StringBuffer();
		int len = str.length();
		for (int i = 0; i < len; i++) {
			char ch = str.charAt(i);
			switch (ch) {
				case '<':
					buf.append("&lt;");
					break;

				case '>':
					buf.append("&gt;");
					break;

				default:
					buf.append(ch);
					break;
			}
		}
		return buf.toString();
	} 
	
	
	/*
	*** Initialize variables and do checks for security, etc.
	*** @return void
	*************************************************************************/

	public void
	init(ServletConfig conf) throws ServletException {
	
		super.init(conf);
		ServletContext sContext = conf.getServletContext();
		String sParam = null;
		sParam = conf.getInitParameter("workingDir");
		if (sParam != null) {
			setWorkingDir(sParam);
		} else {
			if (((System.getProperty("server.root")).endsWith(File.separator)) == true){
				setWorkingDir(System.getProperty("server.root") + "servlets");
			} else {
				setWorkingDir(System.getProperty("server.root") + File.separatorChar
			               + "servlets");
			}
		}

		sParam = conf.getInitParameter("packagePrefix");
		if (sParam != null) {
			setPackagePrefix(sParam);
		}	
		sParam = conf.getInitParameter("docPath");
		if (sParam != null) {
			setDocPath(sParam);
		}	
		try {
			sParam = conf.getInitParameter("pageCheckSeconds");
			if (sParam != null) {
				setPageCheckSeconds(Integer.parseInt(sParam));
			}
		} catch(NumberFormatException ee) {
			conf.getServletContext().log(ee.getLocalizedMessage());
		} 
		sParam = conf.getInitParameter("defaultEncoding");
		if (sParam != null) {
			setDefaultEncoding(sParam);
		} else {
			setDefaultEncoding(System.getProperty("file.encoding"));
		}
		sParam = conf.getInitParameter("defaultPageClassName");
		if (sParam != null) {
			setDefaultPageClassName(sParam);
		}
		sParam = conf.getInitParameter("verbose");
		if (sParam != null) {
			setVerbose((Boolean.valueOf(sParam)).booleanValue());
		}
		sParam = conf.getInitParameter("compileCommand");
		if (sParam != null) {
			setCompileCommand(sParam);
		}
		if (getDocPath() == null) {
				setDocPath(sContext.getRealPath("/"));
		}
		mPageProcessor = getPageProcessor();
		
		mClassCompiler = new SystemJavaSourceCompiler();
		
		// Choose the compile command for the running VM, unless one is configured.
		String vendorLowCase = (System.getProperty("java.vendor")).toLowerCase();
		if (conf.getInitParameter("compileCommand") == null) {
			if (vendorLowCase != null 
					&& vendorLowCase.indexOf("microsoft") != -1) {
				mCompileCommand = "jvc /d ^buildDirectory^ /cp ^classPath^ ^sourceFile^";
			}
			else
			{
				mCompileCommand = "javac -d ^buildDirectory^ -classpath ^classPath^ ^sourceFile^";
			}
		}
		mClassCompiler.setCommand(getCompileCommand());
		
		mNullServletConfig = new DictionaryServletConfig(sContext,
		   null);
		
		HttpServletContext hc = (HttpServletContext)conf.getServletContext();
		mServletManager = (HttpServletManager) hc.getService().getServletManager();
		mErrorLog = hc.getService().errorLog;
		
		mFileCache = new FileCache(500*1000,32*1000);

		if (conf.getInitParameter("packagePrefix") == null) {
			setPackagePrefix(PageCompileServlet.kPackagePrefix);	
		}
		
		ExProperties props = new ExProperties();
   		props.put("name",  "ssiServlet");
   		props.put("code", "com.sun.server.http.ssi.ServerSideInclude");
		ssiSvlt = loadServlet("ssiServlet", "com.sun.server.http.ssi.ServerSideInclude", null, props);
	}

	/**
	 * Is file trusted as something which can be viewed?
	 * Based on the host, find all the directories our file can presumably
	 * reside in.  Make sure that the path starts with one of them.
	 **/
	private boolean
	isTrustedJHtmlFile (String hostname, File f) {

		
		// get service from servlet context
		HttpServletContext c = 
			(HttpServletContext) getServletConfig().getServletContext();
		Service service = c.getService();
		// get parameters object
		HttpServiceParameters sp = 
				(HttpServiceParameters) service.getParameters();

		File[] files = new File[1];
		
		/* The document root of the host, falling back to the default one;
		   relative roots are taken from the service root. */
		String docRoot = sp.getDocRoot (hostname);
		if (docRoot == null) {
			docRoot = sp.getDocRoot();
		}
		if (!new File (docRoot).isAbsolute()) {
			docRoot = sp.getServiceRoot() + File.separatorChar + docRoot;
		}
		files[0] = new File (docRoot);
		
		String str = fixFileName (f.getAbsolutePath());

		/* Check if it's an allowed directory. */
		for (int i = 0; i < files.length; i++) {
			String root = fixFileName (files[i].getAbsolutePath());
			/* If it's longer than the path being checked, it won't
				* prefix match. */
			if (str.length() < root.length()) {
				return false;
			}
			String substr = str.substring (0, root.length());
			/* We don't do comparison with compareTo, as there are
				* two hidden characters with collation problems under
				* Windows NT (and possibly others). */
			if (substr.equalsIgnoreCase (root)) {
				if ((str.length() == root.length()) ||
					 (str.charAt (root.length()) == File.separatorChar)) {
					if (new File(substr).equals (new File(root))) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	**** Call the java compiler, and get the java to work from there.
	**** This uses {@link SystemJavaSourceCompiler}.
	***** @see SystemJavaSourceCompiler
	*************************************************************************/
	
	protected void
	javaToClass(File f, File workingDir) throws PageCompileException {
		try {
			mClassCompiler.javaToClass(f, workingDir);
		} catch (AutoCompileException e) {
			throw new PageCompileException(e.getMessage());
		}
	}
	
	/*------------------------------------------
	* Load a class name with servlet requisites
	*
	*/
	protected Class
	loadClass(String name, boolean resolve) throws ClassNotFoundException {
		return ((ClassLoader) ServletClassLoader.instance()).loadClass(name);
	}
	
	/**
	*
	* @param name  Registered name of the servlet, or null if not registered.
	* @param code  Java code name to use.
	* @param codeBase Codebase to use (may not be present).
	* @param props properties to set on the servlet.
	* @return  The loaded, cached servlet.  Null if it couldn't be loaded for
	*         some reason.
	*
	*/
	Servlet
	loadServlet(String name, String code, String codeBase,
										ExProperties props) throws ServletException {
			Servlet result = null;
			if (name != null) {
				result = getServletContext().getServlet(name);
			}
			if (result == null) {
				try {
					((ServletManager)mServletManager).loadServlet( name, code, codeBase, props );
					result=((ServletManager)mServletManager).getServlet( name );
				} catch(ServletException e) {
					throw e;
				} catch(Exception e) {
				String s = localStrings.getLocalString("pagecompile.cannot_load", "Cannot load servlet: name={0} code={1} codebase={2}",
							new Object [] {name, code, codeBase});
				mErrorLog.write(s);
				throw new ServletException(s);
			}
		}
			return result;
	}

	Servlet
	loadServlet(String name, String code, String codeBase, Properties p) throws ServletException {
		return loadServlet(name, code, codeBase, new ExProperties(p));
	}

	private void
	releaseFilterDirectory(File directory) {
		synchronized(tempDirectories) {
			/* Return it to be used again later */
			tempDirectories.addElement(directory);
		}
	}
	
	private void
	reportServletInitException(HttpServletResponse resp,
	Servlet theServlet, Exception e)
	throws IOException
	{
		ServletOutputStream out = resp.getOutputStream();
		resp.setContentType("text/html");
		out.println("<html>");
		out.println("<head><title>Error getting compiled page</title></head>");
		out.println("<body><h1>Error getting compiled page</h1>");
		out.println("Servlet generated by page compilation " +
								" reported <i>" +
							 e.getClass().getName() +
								"</i> exception with the message : <p> " +
							 htmlEscape(String.valueOf(e.getMessage())) +
								"</p> <p>");
		e.printStackTrace(new PrintWriter(out, true));
		out.println("</p></body></html>");
	}

	/**********************************************************************/
	/* This method checks to see if we need to check for changed servlets.
	* It's passed the name of the servlet, and the actual file.
	* It checks (at some interval (in milliseconds)) to see if the servlet has
	* changed, if so, the function returns true.
	*
	* This is for optimized servlet checking, so the file need not be
	* checked on each request.
	* If changes are detected, it should be assumed it will only take effect
	* the next request for that servlet.  Running instances will continue to
	* run uninterrupted.
	*/
	
	private boolean
	servletChanged(String name, String fileName) {
		VersionInfo info = (VersionInfo)mVersionTable.get(name);
		long now = 0;
		if (info == null || mPageCheckMilliseconds == 0 ||
				info.version < mPageCheckVersion ||
				(now = System.currentTimeMillis()) - info.lastChecked > mPageCheckMilliseconds) {
			/* At this point, we need to actually check the file's modification
				 date, and compare it to our cached version. */
			if (info == null) {
				return true;
			}

			File f = new File(fileName);
			long lastModified = f.lastModified();	//Last modification time.
			if (lastModified != -1 && lastModified > info.time) {
				return true;
			}

			if (info != null) {
				if (mPageCheckMilliseconds != 0) {
					info.lastChecked = now;
				}
				info.version = mPageCheckVersion;
			}
		}
		return false;
	}
	
	private void
	setCompileCommand(String cmd) {
		mCompileCommand = cmd;
		if (mClassCompiler != null) {
			mClassCompiler.setCommand(cmd);
		}
	}
	
	private void
	setDefaultEncoding(String value) {
		if (value != null && value.trim().length() == 0) {
			mDefaultEncoding = null;
		} else {
			mDefaultEncoding = value;
		}
	}
	
	private void
	setDefaultPageClassName(String name) {
		mDefaultPageClassName = name;
	}
	
	private void
	setDocPath(String path) {
		mDocPath = path;
	}
	
	private void
	setPackagePrefix(String value) {
		if (value != null && value.trim().length() == 0) {
			mPackagePrefix = null;
			} else {
			mPackagePrefix = value;
		}
	}
	
	private void
	setPageCheckSeconds(int seconds) {
		mPageCheckMilliseconds = seconds * 1000;	 // convert to milliSeconds
	}
	
	private void
	setVerbose(boolean verbose) {
		mVerbose = verbose;
	}
	
	private void
	setWorkingDir(String wkDir){
		//   workingDir also called pageCompileDir
		mWorkingDir = wkDir;
	}
	
	/**
	*** This converts any given string to a file name.
	*** The file name is guaranteed to be the same if we're given the
	*** same string, to not have a conflict when we're given two
	*** different strings, and if we're given valid java identifiers
	*** to leave them unconverted (for reading our own files read
	*** from old servers).
	*** @param str The possible java name.
	*** @return the named as a java name, for use in paths generated
	***						using the java language
	*************************************************************************/
	
	public static String
	toJavaName(String str) {
		StringBuffer buf = new StringBuffer("_");
		for (int i= 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch == '_') {
				buf.append("__");
			} else if (ch == '.') {
				buf.append("_x");
			} else if (ch == '-') {
				buf.append("_s");
			} else if (ch == '$') {
				buf.append("_S");
			} else if ((ch >= 'A' && ch <= 'Z') ||
								(ch >= 'a' && ch <= 'z') ||
								(ch >= '0' && ch <= '9') ||
								(ch >= 0x100)) { // Include all unicode letters... 

				buf.append(ch);
			} else {
				buf.append('_');
				buf.append(hexDigit((ch >> 12) & 0xf));
				buf.append(hexDigit((ch >> 8) & 0xf));
				buf.append(hexDigit((ch >> 4) & 0xf));
				buf.append(hexDigit(ch & 0xf));
			}
		}
		if (isJspDebug)
			buf.append("_debug");
		return buf.toString();
	}

	static {
		localStrings = new LocalStringManagerImpl(PageCompileServlet.class);
	}
	
	static private final Class servletUtilPin = ServletUtil.class;
}
