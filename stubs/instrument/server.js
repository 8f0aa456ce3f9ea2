// Stand-in telescope for this machine: the instrument's HTTP API under /v1/ and its socket.io server,
// both on 127.0.0.1 only.
//   HTTP       127.0.0.1:18082  (INSTRUMENT_HTTP_PORT)   StellinaAPI paths, e.g. GET /v1/app/status
//   socket.io  127.0.0.1:18083  (INSTRUMENT_SOCKET_PORT) pushes STATUS_UPDATED, takes "message" commands
// Point the app at it with the instrument context 127.0.0.1 / 18082 / 18083 (context selector, or the
// custom host and ports of UserManager).
// Commands (POST) are obeyed only from the master device (the user-role reset from any): the Authorization header is
// the device id.
// Stand-in controls (not instrument API): POST /stand-in/reset restores the first state;
// POST /stand-in/silence {"ms":N} leaves /v1/ requests unanswered for N ms;
// POST /stand-in/filter {"filter":"SOLAR"} is the filter that a user puts on the instrument;
// POST /stand-in/battery {"chargeLevel":20} is the internal battery's charge (87 at first);
// POST /stand-in/fail makes the next observation fail while it points (all its attempts failed).
// Start: node stubs/instrument/server.js
'use strict';
const http = require('http');
const zlib = require('zlib');
const { Server } = require('socket.io');

const HTTP_PORT = Number(process.env.INSTRUMENT_HTTP_PORT || 18082);
const SOCKET_PORT = Number(process.env.INSTRUMENT_SOCKET_PORT || 18083);
const TICK_MS = 200;

let state;
let silentUntil = 0;
let restart = null; // the reboot that follows a shutdown
let counter = 0;
let lastStatus = '';
let quietTicks = 0;
const newId = (p) => `${p}-${Date.now().toString(36)}-${++counter}`;

function reset() {
  clearTimeout(restart);
  state = {
    telescopeId: 'vespera-5a1d00', model: 'vespera', version: '2.40.0', apiVersion: '2.0', bootCount: 12,
    bootTime: Date.now(), shuttingDown: false, masterDeviceId: null, initialized: true,
    position: { latitude: 43.6, longitude: 3.9 }, observatoryId: null,
    settings: { telescopeName: null, storageFileCategories: ['OUTPUT'], enableLiveFocus: true, enableFullResolution: false,
      enableHdrBackground: true, enableDarkUsage: false, enableDithering: false, algoHdrBackground: 'RECOMMENDED' },
    network: { band: 'BAND_2_4_GHZ' }, parked: true, filter: 'NONE', dark: null, chargeLevel: 87,
    update: { state: 'IDLE' }, current: null, others: [], previous: {}, storedCaptures: [], reports: [],
    logs: [], resetCode: null,
    folders: { name: '', size: 0, folders: [
      { name: 'M_31_2024', size: 5200, folders: [], fileCountPerType: { JPG: 3, FITS: 10, OTHER: 1 } },
      { name: 'M_42_2024', size: 3100, folders: [], fileCountPerType: { JPG: 2, TIFF: 1 } }] },
  };
}
reset();

// ---- status ------------------------------------------------------------------------------------
const devices = new Map(); // socket id -> {id, name, userId}

function status() {
  const s = state;
  const prev = s.previous;
  return {
    telescopeId: s.telescopeId, challenge: null, model: s.model, version: s.version, update: s.update,
    logs: { numFiles: 1, bufferPosition: s.logs.length, bufferSize: 1000 }, availableReports: s.reports.length,
    apiVersion: s.apiVersion, bootCount: s.bootCount, elapsedTime: Date.now() - s.bootTime, timestamp: Date.now(),
    shuttingDown: s.shuttingDown, boardInDebugMode: false, initError: null, boardInitError: null, boardError: null,
    previousBootError: null, masterDeviceId: s.masterDeviceId,
    connectedDevices: [...devices.values()], initialized: s.initialized, autofocusTemperature: 12.5, autofocusPosition: 1800,
    position: s.position, observatoryId: s.observatoryId, currentOperation: s.current, otherCurrentOperations: s.others,
    previousOperations: { open: prev.OPEN || null, park: prev.PARK || null, autoInit: prev.AUTO_INIT || null,
      observation: prev.OBSERVATION || null, generateDark: prev.GENERATE_DARK || null,
      storageAcquisition: prev.STORAGE_ACQUISITION || null, playlist: prev.PLAYLIST || null, plan: prev.PLAN || null,
      sunMode: prev.SUN_MODE || null, deleteFolders: prev.DELETE_FOLDERS || null },
    settings: s.settings, network: s.network,
    motors: { ALT: { position: s.parked ? 0 : 45, calibrated: true, atStop: s.parked },
      AZ: { position: s.parked ? 0 : 180, calibrated: true, atStop: null }, MAP: { position: 1800, calibrated: true } },
    sensors: { temperature: 12.5, humidity: 61, internalBattery: { chargeLevel: s.chargeLevel, chargeStatus: 'OFF', chargeAlert: 'NONE' } },
    storage: { system: { size: 8e6, available: 5e6, changeCount: 1 }, data: { size: 5e7, available: 4e7, changeCount: 3 },
      usb: null, public: { size: 5e7, available: 4e7, changeCount: 3, user: 8300, system: 0, required: 2e6 } },
    internalBattery: { chargeLevel: s.chargeLevel, chargeStatus: 'OFF', chargeAlert: 'NONE' }, filter: s.filter,
    captureStore: { storedCaptures: s.storedCaptures }, dark: s.dark,
  };
}

let io;
function push(s = status()) { if (io) io.emit('STATUS_UPDATED', s); }

// ---- operations --------------------------------------------------------------------------------
function operation(type, deviceId, extra) {
  return Object.assign({ id: newId(type.toLowerCase()), type, startTime: Date.now(), stopped: false, endTime: null,
    error: null, userId: null, deviceId, appVersion: null, ticks: 0 }, extra);
}
const clean = (op) => { const o = Object.assign({}, op); delete o.ticks; delete o.run; return o; };

// ends op (current or other), keeps it as the previous one of its kind and as a report
function end(op, error) {
  op.stopped = true; op.endTime = Date.now(); op.error = error || null;
  if (state.current === op) state.current = null;
  state.others = state.others.filter((o) => o !== op);
  const key = op.type === 'SUN_OBSERVATION' ? 'OBSERVATION' : op.type;
  state.previous[key] = clean(op);
  state.reports.push({ telescopeId: state.telescopeId, timestamp: op.endTime, bootCount: state.bootCount,
    version: state.version, position: state.position, observatoryId: state.observatoryId, operation: clean(op), operationEnded: true });
}

// an observed target as the SDK reads it: the id and name are read as strings, so an absent one is left out
function skyTarget(p) {
  const t = { ra: p.ra ?? null, de: p.de ?? null, rot: p.rot ?? 0, type: p.targetType || 'CATALOG' };
  if (p.objectId != null) t.objectId = p.objectId;
  if (p.objectName != null) t.objectName = p.objectName;
  return t;
}

function observation(body, deviceId, observationType, type) {
  const store = body.store || { state: 'NON_RESUMABLE' };
  const kind = observationType || body.observationType || 'STANDARD';
  return operation(type || 'OBSERVATION', deviceId, {
    target: skyTarget(body),
    observationType: kind, steps: [],
    capture: { id: newId('capture'), captureType: kind, target: skyTarget(body), startTime: Date.now(), images: [], hasStacking: false, stackingCount: 0, totalStackingCount: 0,
      stackingDuration: 0, cameraParams: { gain: body.gain ?? 200, exposureMicroSec: body.exposureMicroSec ?? 10000000 } },
    currentParams: { gain: body.gain ?? 200, exposureMicroSec: body.exposureMicroSec ?? 10000000, MAP: 1800 },
    store: { state: store.state, storeId: store.state === 'NON_RESUMABLE' ? null : newId('store') },
    mosaic: body.mosaic || null, filter: state.filter,
  });
}

// one step of an observation: go to target, point deep sky, then capture images for ever, a stacked image every
// 10 ticks (a real instrument: one an exposure), so that the app's download of one ends before the next comes
function advanceObservation(op) {
  op.ticks++;
  state.parked = false;
  if (op.ticks === 1) op.steps.push({ type: 'GO_TARGET', progress: 0 });
  else if (op.ticks === 3 && state.failPointing) { state.failPointing = false; endObservation(op, { name: 'GENERAL_ALL_ATTEMPTS_FAILED' }); }
  else if (op.ticks === 3) op.steps.push({ type: 'POINT_DEEP_SKY', progress: 0.5, steps: [{ type: 'GO_TARGET', progress: 1 }] });
  else if (op.ticks === 5) op.steps.push({ type: 'CAPTURE', progress: null });
  else if (op.ticks > 5 && (op.ticks - 6) % 10 === 0) {
    const c = op.capture;
    c.images.push({ url: `/v1/capture/image/${c.id}/${c.images.length}.png`, imageIndex: c.images.length, stackingCount: c.stackingCount + 1 });
    c.hasStacking = true; c.stackingCount++; c.totalStackingCount++;
    c.stackingDuration += Math.round(c.cameraParams.exposureMicroSec / 1000000);
  }
}

// ends an observation; a resumable one is kept in the capture store
function endObservation(op, error) {
  if (op.store && op.store.state !== 'NON_RESUMABLE' && op.capture.images.length > 0) {
    const last = op.capture.images[op.capture.images.length - 1];
    state.storedCaptures = state.storedCaptures.filter((c) => c.storeId !== op.store.storeId);
    state.storedCaptures.push({ storeId: op.store.storeId, filter: state.filter, exposureMicroSec: op.capture.cameraParams.exposureMicroSec,
      target: op.target, mosaic: op.mosaic, startTime: op.startTime, totalStackingCount: op.capture.totalStackingCount,
      lastImage: last, error: null, dark: false, observation: clean(op) });
  }
  end(op, error);
}

const aborted = { name: 'APP_OPERATION_ABORTED' };

function tick() {
  const cur = state.current;
  if (cur) {
    cur.ticks++;
    if (cur.type === 'OBSERVATION') { cur.ticks--; advanceObservation(cur); }
    else if (cur.type === 'AUTO_INIT') {
      const names = ['OPEN_ARM', 'GO_TO_ZENITH', 'PLATE_SOLVING', 'AUTOFOCUS'];
      if (cur.ticks <= names.length) cur.steps.push({ type: names[cur.ticks - 1], progress: 0 });
      else { state.initialized = true; state.parked = false; end(cur); }
    } else if (cur.type === 'OPEN' || cur.type === 'PARK') {
      if (cur.ticks >= 3) { state.parked = cur.type === 'PARK'; end(cur); }
    }
  }
  for (const op of [...state.others]) {
    op.ticks++;
    if (op.type === 'GENERATE_DARK') {
      const names = ['BIAS_ACQUISITION', 'DARK_ACQUISITION', 'MASTER_DARK_GENERATION'];
      if (op.ticks <= names.length * 3) {
        const step = names[Math.floor((op.ticks - 1) / 3)];
        if (!op.steps.length || op.steps[op.steps.length - 1].type !== step) op.steps.push({ type: step, progress: 0 });
        op.steps[op.steps.length - 1].progress = ((op.ticks - 1) % 3 + 1) / 3;
      } else { state.dark = { date: Date.now(), version: state.version }; end(op); }
    } else if (op.type === 'STORAGE_ACQUISITION') {
      if (op.count < op.requiredCount) op.count++; else end(op);
    } else if (op.type === 'DELETE_FOLDERS') {
      if (op.deletedFolderCount < op.totalFolderCount) {
        const name = op.paths[op.deletedFolderCount++];
        removeFolder(name);
      } else end(op);
    } else if (op.type === 'SUN_MODE') {
      if (op.state === 'OPENING_ARM' && op.ticks >= 3) { state.parked = false; op.state = 'WAITING_FOR_ORIENTATION'; }
      else if (op.state === 'CLOSING_ARM' && op.ticks >= op.closeAt) { state.parked = true; endSun(op); }
      // the solar filter that the user puts on is seen by the image's mean and the filter detection
      else if (op.state === 'WAITING_FOR_FILTER_INSTALLATION') op.meanIndicatesFilterIsInstalled = op.filterDetected = state.filter === 'SOLAR';
    } else if (op.type === 'SUN_OBSERVATION') {
      advanceObservation(op);
    } else if (op.type === 'PLAYLIST') {
      const obs = op.run;
      if (obs && obs.ticks >= 12) { endObservation(obs); op.run = null; }
      if (!op.run) {
        if (op.observations.length < op.targets.length) {
          const t = op.targets[op.observations.length];
          op.run = observation(t.params, op.deviceId, 'PLAYLIST');
          op.observations.push(op.run.id);
          state.current = op.run;
        } else end(op);
      }
    } else if (op.type === 'PLAN') {
      advancePlan(op);
    }
  }
  // a status when something changed, else one a second (the app reloads a stopped observation's image on each)
  const now = status();
  const seen = JSON.stringify({ ...now, elapsedTime: 0, timestamp: 0 });
  if (seen !== lastStatus || ++quietTicks >= 5) { lastStatus = seen; quietTicks = 0; push(now); }
}

function endSun(op, error) {
  for (const o of state.others.filter((x) => x.type === 'SUN_OBSERVATION')) end(o, error);
  end(op, error);
}

// a plan's target as the status shows it: its time window, the target it observes (or the stored capture it resumes)
function planTarget(t) {
  const p = t.params || {};
  return { startTime: t.startTime, endTime: t.endTime, objectId: p.objectId ?? null, objectName: p.objectName ?? null,
    ...(t.params ? { target: skyTarget(p) } : {}),
    storeId: t.storeId ?? null, storeState: p.store ? p.store.state : null, mosaic: p.mosaic || null, params: p, attempts: [] };
}

function advancePlan(op) {
  const now = Date.now();
  const target = op.targets[op.currentTargetIndex];
  if (!target) { op.state = 'FINISHED'; return end(op); }
  if (op.run) {
    if (now >= target.endTime || op.run.stopped) {
      const obs = op.run;
      target.attempts.push({ observationId: obs.id, startTime: obs.startTime, endTime: now, error: null,
        lastImage: obs.capture.images[obs.capture.images.length - 1] || null, stackingCount: obs.capture.stackingCount,
        totalStackingCount: obs.capture.totalStackingCount });
      if (!obs.stopped) endObservation(obs);
      op.run = null; op.currentTargetIndex++;
    }
    return;
  }
  if (now < target.startTime) { op.state = 'WAITING_UNTIL_START'; return; }
  op.state = 'OBSERVATION';
  op.run = observation(target.params || {}, op.deviceId, 'PLAN');
  state.current = op.run;
}

function findFolder(path) {
  let node = state.folders;
  for (const part of (path || '').split('/').filter(Boolean)) {
    node = (node.folders || []).find((f) => f.name === part);
    if (!node) return null;
  }
  return node;
}
function removeFolder(path) {
  const parts = path.split('/').filter(Boolean);
  const name = parts.pop();
  const parent = findFolder(parts.join('/'));
  if (parent) parent.folders = parent.folders.filter((f) => f.name !== name);
}

// ---- HTTP API ----------------------------------------------------------------------------------
const ok = (result) => (result === undefined ? { success: true } : { success: true, result });
class Refusal { constructor(code, name) { this.code = code; this.name = name; } }
const refuse = (code, name) => { throw new Refusal(code, name); };
const idle = () => { if (state.current) refuse(409, 'GENERAL_OPERATION_ALREADY_RUNNING'); };
const other = (type) => state.others.find((o) => o.type === type);
const running = (type) => other(type) || refuse(409, 'GENERAL_NO_OPERATION_RUNNING');

const routes = {
  'GET app/status': () => ok(status()),
  'POST general/startAutoInit': (b, d) => {
    idle();
    state.observatoryId = b.observatoryId ?? null;
    state.position = { latitude: b.latitude, longitude: b.longitude };
    state.initialized = false;
    state.current = operation('AUTO_INIT', d, { observatoryId: b.observatoryId ?? null, observatoryName: b.observatoryName ?? null,
      position: state.position, steps: [] });
  },
  'POST general/stopAutoInit': () => { const op = state.current; if (!op || op.type !== 'AUTO_INIT') refuse(409, 'GENERAL_NO_OPERATION_RUNNING'); end(op, aborted); },
  'POST general/startObservation': (b, d) => {
    idle();
    if (!state.initialized) refuse(409, 'GENERAL_NOT_INITIALIZED');
    state.current = observation(b, d);
  },
  'POST general/stopObservation': () => {
    const op = state.current;
    if (!op || op.type !== 'OBSERVATION') refuse(409, 'GENERAL_NO_OPERATION_RUNNING');
    endObservation(op);
    // a plan's observation stays its run: the plan's next tick records its attempt and moves on (advancePlan)
    const playlist = other('PLAYLIST');
    if (playlist && playlist.run === op) { playlist.run = null; }
  },
  'POST general/adjustObservationFocus': () => { if (!state.current) refuse(409, 'GENERAL_NO_OPERATION_RUNNING'); },
  'POST general/adjustObservationFraming': (b) => {
    const op = state.current;
    if (!op || op.type !== 'OBSERVATION') refuse(409, 'GENERAL_NO_OPERATION_RUNNING');
    const c = op.target;
    c.ra = (c.ra || 0) + b.x * 0.001; c.de = (c.de || 0) + b.y * 0.001; c.rot = b.rot;
  },
  'POST general/openForMaintenance': (b, d) => { idle(); state.current = operation('OPEN', d); },
  'POST general/park': (b, d) => { idle(); state.current = operation('PARK', d); },
  'POST logs/consume': () => {
    const data = state.logs.join('\n'); state.logs = [];
    return { success: true, result: { data, message: null }, file: null };
  },
  'POST darkManager/generateDark': (b, d) => {
    if (other('GENERATE_DARK')) refuse(409, 'GENERAL_OPERATION_ALREADY_RUNNING');
    idle();
    state.others.push(operation('GENERATE_DARK', d, { steps: [], ctx: 'app' }));
  },
  'POST darkManager/stopGenerateDark': () => end(running('GENERATE_DARK'), aborted),
  'POST userManager/makeResetRequest': () => { state.resetCode = String(100000 + Math.floor(Math.random() * 900000)); return ok(state.resetCode); },
  'POST userManager/applyResetResponse': (b) => {
    if (!state.resetCode || !b.response) refuse(400, 'USER_MANAGER_INVALID_RESPONSE');
    state.masterDeviceId = null; state.resetCode = null;
  },
  'POST board/requestShutdown': () => {
    state.shuttingDown = true;
    restart = setTimeout(() => {
      state.shuttingDown = false; state.bootCount++; state.bootTime = Date.now(); state.masterDeviceId = null;
      // the rebooted device's connections are gone: each device connects again
      for (const connection of connections) connection.destroy();
    }, 2000);
  },
  'POST sun/startSunMode': (b, d) => {
    idle();
    if (other('SUN_MODE')) refuse(409, 'GENERAL_OPERATION_ALREADY_RUNNING');
    state.others.push(operation('SUN_MODE', d, { state: 'OPENING_ARM', pov: 'earth', eclipse: !!b.eclipse, safetyEnabled: true,
      meanSafetyTimeout: false, filterDetectionSafetyTimeout: false, filterDetected: null, meanIndicatesFilterIsInstalled: false }));
  },
  'POST sun/setUserParams': (b) => {
    // the running observation of any kind: the sun's, or the catalog, playlist or plan observation
    const obs = other('SUN_OBSERVATION') || (state.current?.type === 'OBSERVATION' ? state.current : null) || refuse(409, 'GENERAL_NO_OPERATION_RUNNING');
    if (b.gain != null) obs.currentParams.gain = b.gain;
    if (b.exposureMicroSec != null) obs.currentParams.exposureMicroSec = b.exposureMicroSec;
    if (b.MAP != null) obs.currentParams.MAP = b.MAP;
    if (b.exposureMode != null) obs.currentParams.exposureMode = b.exposureMode;
  },
  'POST sun/handleUserAction': (b, d) => {
    const op = running('SUN_MODE');
    const need = (s) => { if (op.state !== s) refuse(409, 'SUN_MODE_UNEXPECTED_ACTION'); };
    if (b.pov) op.pov = b.pov;
    switch (b.action) {
      case 'ENABLE_SAFETY': op.safetyEnabled = true; break;
      case 'DISABLE_SAFETY': op.safetyEnabled = false; break;
      case 'CONFIRM_ARM_ORIENTATION': need('WAITING_FOR_ORIENTATION'); op.state = 'WAITING_FOR_FILTER_INSTALLATION'; break;
      case 'CONFIRM_FILTER_INSTALLATION': case 'RETRY_AFTER_FAILURE':
        need(b.action === 'RETRY_AFTER_FAILURE' ? 'WAITING_AFTER_OBSERVATION_FAILED' : 'WAITING_FOR_FILTER_INSTALLATION');
        op.state = null; op.meanIndicatesFilterIsInstalled = true; op.filterDetected = true;
        state.others.push(observation({ objectId: 'sun', objectName: 'Sun', targetType: 'CATALOG' }, d, 'SUN', 'SUN_OBSERVATION'));
        break;
      case 'PREPARE_FILTER_REMOVAL':
        for (const o of state.others.filter((x) => x.type === 'SUN_OBSERVATION')) endObservation(o);
        op.state = 'WAITING_FOR_FILTER_REMOVAL'; break;
      case 'CANCEL_FILTER_REMOVAL': need('WAITING_FOR_FILTER_REMOVAL'); op.state = 'WAITING_FOR_FILTER_INSTALLATION'; break;
      case 'CONFIRM_FILTER_REMOVED': need('WAITING_FOR_FILTER_REMOVAL'); op.state = 'CLOSING_ARM'; op.closeAt = op.ticks + 3; break;
      default: refuse(400, 'SUN_MODE_UNKNOWN_ACTION');
    }
  },
  'POST sun/stopObservation': () => {
    const op = running('SUN_MODE');
    for (const o of state.others.filter((x) => x.type === 'SUN_OBSERVATION')) endObservation(o, aborted);
    // a filter put on comes off before the arm closes
    if (op.meanIndicatesFilterIsInstalled) op.state = 'WAITING_FOR_FILTER_REMOVAL';
    else { op.state = 'CLOSING_ARM'; op.closeAt = op.ticks + 3; }
  },
  'POST sun/changePov': (b) => { running('SUN_MODE').pov = b.pov; },
  'POST sun/restartAutofocus': () => { const obs = other('SUN_OBSERVATION') || refuse(409, 'GENERAL_NO_OPERATION_RUNNING'); obs.steps.push({ type: 'AUTOFOCUS', progress: 0 }); },
  'GET storage/userStorageFolderContent': (b, d, q) => ok(findFolder(q.get('folderPath')) || refuse(404, 'STORAGE_FOLDER_NOT_FOUND')),
  'POST storage/deleteUserStorageFolders': (b, d) => {
    const paths = b.folderPaths || [];
    state.others.push(operation('DELETE_FOLDERS', d, { totalFolderCount: paths.length, deletedFolderCount: 0, paths }));
  },
  'POST capture/setToBeResumable': () => {
    const op = state.current;
    if (!op || op.type !== 'OBSERVATION') refuse(409, 'GENERAL_NO_OPERATION_RUNNING');
    op.store = { state: 'TO_BE_RESUMABLE', storeId: op.store.storeId || newId('store') };
  },
  'POST capture/exportImageTiff': (b) => {
    const obs = state.current || state.previous.OBSERVATION;
    if (!obs || !obs.capture || obs.capture.id !== b.captureId) refuse(404, 'CAPTURE_NOT_FOUND');
    return ok({ url: `/v1/capture/tiff/${b.captureId}.tif`, savedOnUsbStorage: false, stackingCount: obs.capture.stackingCount });
  },
  'POST playlist/startPlaylist': (b, d) => {
    idle();
    state.others.push(operation('PLAYLIST', d, { playlistType: b.playlistType, observations: [],
      targets: b.targets.map((t) => ({ objectId: t.params.objectId ?? null, objectName: t.params.objectName ?? null, params: t.params })) }));
  },
  'POST playlist/stopPlaylist': () => {
    const op = running('PLAYLIST');
    if (op.run) endObservation(op.run, aborted);
    end(op, aborted);
  },
  'POST planner/startPlan': (b, d) => {
    idle();
    if (other('PLAN')) refuse(409, 'GENERAL_OPERATION_ALREADY_RUNNING');
    state.others.push(operation('PLAN', d, { planId: b.planId, planVersion: b.planVersion, planName: b.planName,
      userId: b.userId ?? null, state: 'WAITING_UNTIL_START', currentTargetIndex: 0,
      targets: (b.targets || []).map((t) => planTarget(t)) }));
  },
  'POST planner/stopPlan': () => {
    const op = running('PLAN');
    if (op.run && !op.run.stopped) endObservation(op.run, aborted);
    op.state = 'FINISHED'; end(op, aborted);
  },
  'GET planner/getPlanObservation': (b, d, q) => {
    const id = q.get('observationId');
    const obs = [state.current, state.previous.OBSERVATION].find((o) => o && o.id === id) || refuse(404, 'PLANNER_OBSERVATION_NOT_FOUND');
    return ok(clean(obs));
  },
  'POST expertMode/startStorageAcquisition': (b, d) => {
    idle();
    state.others.push(operation('STORAGE_ACQUISITION', d, { requiredCount: b.numImages, count: 0, path: b.path }));
  },
  'POST expertMode/stopStorageAcquisition': () => end(running('STORAGE_ACQUISITION'), aborted),
  'POST captureStore/deleteStoredCapture': (b) => {
    const before = state.storedCaptures.length;
    state.storedCaptures = state.storedCaptures.filter((c) => c.storeId !== b.storeId);
    if (state.storedCaptures.length === before) refuse(404, 'CAPTURE_STORE_NOT_FOUND');
  },
  'GET captureStore/getObservation': (b, d, q) => {
    const c = state.storedCaptures.find((x) => x.storeId === q.get('storeId')) || refuse(404, 'CAPTURE_STORE_NOT_FOUND');
    return ok(c.observation);
  },
  'POST captureStore/startObservationFromStoredCapture': (b, d) => {
    idle();
    const c = state.storedCaptures.find((x) => x.storeId === b.storeId) || refuse(404, 'CAPTURE_STORE_NOT_FOUND');
    const op = observation({ objectId: c.target.objectId, objectName: c.target.objectName, ra: c.target.ra, de: c.target.de,
      rot: c.target.rot, targetType: c.target.type, exposureMicroSec: c.exposureMicroSec, store: { state: 'RESUME' } }, d);
    op.store.storeId = c.storeId;
    op.capture.totalStackingCount = c.totalStackingCount;
    state.current = op;
  },
  'POST network/switchFrequency': (b) => { state.network = { band: b.band }; },
  'GET reporter/getAvailableReports': () => ok(state.reports),
  'POST reporter/markReportsAsSynced': (b) => {
    const ids = new Set((b.reports || []).map((r) => r.operationId));
    state.reports = state.reports.filter((r) => !ids.has(r.operation.id));
  },
  'POST app/setSettings': (b) => {
    for (const [k, v] of Object.entries(b)) if (v !== null && v !== undefined) state.settings[k] = v;
  },
  'POST updates/uploadUpdateFile': (b, d, q, raw) => {
    if (!raw.length) refuse(400, 'UPDATE_EMPTY_FILE');
    state.update = { state: 'installing', progress: 0.5 };
    push();
    // the instrument then runs the uploaded version ("2.41.0.swu" installs 2.41.0)
    const version = (q.get('fileName') || '').replace(/\.swu$/, '');
    setTimeout(() => { state.update = { state: 'IDLE' }; if (/^\d+(\.\d+)*$/.test(version)) state.version = version; push(); }, 1000);
    return ok({ fileName: q.get('fileName'), size: raw.length });
  },
};

// ---- images: a capture's stacked image, grey, its target brighter with each stacked frame (PNG; TIFF when exported)
const crcTable = Array.from({ length: 256 }, (_, n) => {
  let c = n;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return c >>> 0;
});
const crc32 = (buf) => { let c = 0xffffffff; for (const b of buf) c = crcTable[(c ^ b) & 0xff] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
function pngChunk(type, data) {
  const body = Buffer.concat([Buffer.from(type), data]);
  const out = Buffer.alloc(body.length + 8);
  out.writeUInt32BE(data.length, 0); body.copy(out, 4); out.writeUInt32BE(crc32(body), body.length + 4);
  return out;
}
const IMAGE_SIZE = 64;
function stackedPixels(stackingCount, size = IMAGE_SIZE) {
  const level = Math.min(255, 30 + stackingCount * 15);
  const pixels = Buffer.alloc(size * size);
  for (let y = 0; y < size; y++) {
    for (let x = 0; x < size; x++) pixels[y * size + x] = Math.hypot(x - size / 2, y - size / 2) < size / 4 ? level : level >> 2;
  }
  return pixels;
}
function stackedImage(stackingCount, size = IMAGE_SIZE) {
  const header = Buffer.alloc(13);
  header.writeUInt32BE(size, 0); header.writeUInt32BE(size, 4); header[8] = 8; // 8-bit grey
  const pixels = stackedPixels(stackingCount, size);
  const rows = Buffer.alloc(size * (size + 1)); // each row after its filter byte (none)
  for (let y = 0; y < size; y++) pixels.copy(rows, y * (size + 1) + 1, y * size, (y + 1) * size);
  return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]), pngChunk('IHDR', header),
    pngChunk('IDAT', zlib.deflateSync(rows)), pngChunk('IEND', Buffer.alloc(0))]);
}
// an uncompressed 8-bit grey baseline TIFF, one strip
function stackedTiff(stackingCount, size = IMAGE_SIZE) {
  const pixels = stackedPixels(stackingCount, size);
  const tags = [[256, 4, size], [257, 4, size], [258, 3, 8], [259, 3, 1], [262, 3, 1], [273, 4, 8 + 2 + 8 * 12 + 4],
    [278, 4, size], [279, 4, pixels.length]];
  const ifd = Buffer.alloc(2 + tags.length * 12 + 4);
  ifd.writeUInt16LE(tags.length, 0);
  tags.forEach(([tag, type, value], i) => {
    const o = 2 + i * 12;
    ifd.writeUInt16LE(tag, o); ifd.writeUInt16LE(type, o + 2); ifd.writeUInt32LE(1, o + 4);
    if (type === 3) ifd.writeUInt16LE(value, o + 8); else ifd.writeUInt32LE(value, o + 8);
  });
  return Buffer.concat([Buffer.from([0x49, 0x49, 42, 0, 8, 0, 0, 0]), ifd, pixels]);
}
// a capture of a running, ended or stored observation: its images /v1/capture/image/<captureId>/<index>.png and its
// exported TIFF /v1/capture/tiff/<captureId>.tif (the stack so far)
function captureFile(pathname) {
  const m = /^\/v1\/capture\/(?:image\/([^/]+)\/(\d+)\.png|tiff\/([^/]+)\.tif)$/.exec(pathname);
  if (!m) return null;
  const observations = [state.current, ...state.others, ...Object.values(state.previous), ...state.storedCaptures.map((c) => c.observation)];
  const capture = observations.map((o) => o && o.capture).find((c) => c && c.id === (m[1] || m[3]));
  if (!capture) return null;
  if (m[3]) return { type: 'image/tiff', body: stackedTiff(capture.stackingCount) };
  const image = capture.images[Number(m[2])];
  return image ? { type: 'image/png', body: stackedImage(image.stackingCount) } : null;
}

function answer(res, code, body) {
  res.writeHead(code, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(body));
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const url = new URL(req.url, 'http://127.0.0.1');
    const raw = Buffer.concat(chunks);
    if (url.pathname === '/stand-in/reset') { reset(); push(); return answer(res, 200, ok()); }
    if (url.pathname === '/stand-in/silence') {
      silentUntil = Date.now() + (JSON.parse(raw.toString() || '{}').ms || 0);
      return answer(res, 200, ok());
    }
    if (url.pathname === '/stand-in/fail') { state.failPointing = true; return answer(res, 200, ok()); }
    if (url.pathname === '/stand-in/filter') { state.filter = JSON.parse(raw.toString()).filter; push(); return answer(res, 200, ok()); }
    if (url.pathname === '/stand-in/battery') { state.chargeLevel = JSON.parse(raw.toString()).chargeLevel; push(); return answer(res, 200, ok()); }
    if (!url.pathname.startsWith('/v1/')) return answer(res, 404, { error: { name: 'NOT_FOUND' } });
    if (Date.now() < silentUntil) return; // the instrument does not answer
    if (req.method === 'GET' && /^\/v1\/capture\/(image|tiff)\//.test(url.pathname)) {
      const file = captureFile(url.pathname);
      if (!file) return answer(res, 404, { error: { name: 'CAPTURE_IMAGE_NOT_FOUND' } });
      res.writeHead(200, { 'Content-Type': file.type, 'Content-Length': file.body.length });
      return res.end(file.body);
    }
    const route = routes[`${req.method} ${url.pathname.slice(4)}`];
    if (!route) return answer(res, 404, { error: { name: 'API_UNKNOWN_ROUTE' } });
    try {
      const device = req.headers.authorization || null;
      // resetting the user roles is what a device that can't get control does
      const anyDevice = url.pathname.startsWith('/v1/userManager/');
      if (req.method === 'POST' && !anyDevice && (device === null || device !== state.masterDeviceId)) refuse(403, 'APP_NOT_MASTER');
      const json = /json/.test(req.headers['content-type'] || '') && raw.length ? JSON.parse(raw.toString()) : {};
      state.logs.push(`${new Date().toISOString()} ${req.method} ${url.pathname}`);
      const result = route(json, device, url.searchParams, raw);
      answer(res, 200, result === undefined ? ok() : result);
      push();
    } catch (e) {
      if (e instanceof Refusal) answer(res, e.code, { error: { name: e.name } });
      else answer(res, 500, { error: { name: 'GENERAL_INTERNAL_ERROR', message: String(e && e.message) } });
    }
  });
});

// ---- socket.io ---------------------------------------------------------------------------------
const socketServer = http.createServer();
const connections = new Set(); // the devices' TCP connections, which a restart drops
socketServer.on('connection', (c) => { connections.add(c); c.on('close', () => connections.delete(c)); });
io = new Server(socketServer, { path: '/socket.io', cors: { origin: false } });
io.on('connection', (socket) => {
  const q = socket.handshake.query;
  devices.set(socket.id, { id: String(q.id || socket.id), name: String(q.name || 'unknown'), userId: null });
  socket.on('message', (key, value) => {
    const device = devices.get(socket.id);
    if (key === 'takeControl') state.masterDeviceId = device.id;
    else if (key === 'releaseControl') { if (state.masterDeviceId === device.id) state.masterDeviceId = null; }
    else if (key === 'setUserName' && value) device.name = String(value.user);
    else if (key === 'setSystemTime') state.systemTime = Number(value);
    else socket.emit('CONTROL_ERROR', { error: { name: 'APP_UNKNOWN_MESSAGE' } });
    push();
  });
  socket.on('disconnect', () => { devices.delete(socket.id); push(); });
  push();
});

setInterval(tick, TICK_MS);
server.listen(HTTP_PORT, '127.0.0.1', () => console.log(`instrument stand-in: HTTP on 127.0.0.1:${HTTP_PORT}`));
socketServer.listen(SOCKET_PORT, '127.0.0.1', () => console.log(`instrument stand-in: socket.io on 127.0.0.1:${SOCKET_PORT}`));
